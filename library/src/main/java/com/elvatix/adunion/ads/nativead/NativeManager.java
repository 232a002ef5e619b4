/*
 * Loads native ads, one per unit id, on the single platform the registry holds for that unit.
 * loadNativeAd checks for the unit's PlatformData under NATIVE_AD and asks NativeAdFactory for an
 * API by unit id, failing with a message when either is missing. It then stores the API, reports a
 * request stat and preloads with the given size and the caller's listener. There is no retry
 * across platforms. onDestroy removes the unit's API and calls its onAdDestroy.
 */
package com.elvatix.adunion.ads.nativead;

import android.app.Activity;

import com.elvatix.adunion.ads.base.BaseManager;
import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.core.data.PlatformDataRegistry;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.exception.AdErrors;
import com.elvatix.adunion.listener.AuNativeAdListener;
import com.elvatix.adunion.model.NativeAdSize;
import com.elvatix.adunion.nativead.NativeAdFactory;
import com.elvatix.adunion.nativead.api.NativeAdApi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * native ad manager: one platform ad per unit id.
 */
public class NativeManager extends BaseManager {
    /** static instance holder. */
    private static class SingletonHolder {
        private static final NativeManager instance = new NativeManager();
    }
    /** native ad instances. */
    private Map<String, NativeAdApi> nativeAds = new ConcurrentHashMap<>();

    private NativeManager() { }

    public static NativeManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * load the unit's native ad.
     * @param activity activity.
     * @param unitId unit id.
     * @param adSize the size, null for full width and wrapped height.
     * @param listener listener.
     */
    public void loadNativeAd(Activity activity, String unitId, NativeAdSize adSize, AuNativeAdListener listener) {
        // Null here means the unit id is not known for native ads; the caller gets the check-posId
        // message.
        PlatformData platformData = PlatformDataRegistry.getPlatformData(AdType.NATIVE_AD, unitId);
        if (platformData == null) {
            listener.onNativeAdError("Can not load ad,please check the posId is correct");
            return;
        }
        // The factory is given the unit id, not the platform data; a null result is reported with
        // the platform's name.
        NativeAdApi nativeAd = NativeAdFactory.getInstance().createApi(unitId);
        if (nativeAd == null) {
            listener.onNativeAdError(AdErrors.getNoPlatformFound(platformData.name));
            return;
        }
        // A second load for the same unit id replaces the earlier API in the map; the earlier one
        // is not destroyed here.
        nativeAds.put(unitId, nativeAd);
        // statistics.
        StatReporter.statAdRequestEvent(platformData, AdType.NATIVE_AD);
        // The size passes through unchanged, null included.
        nativeAd.preload(activity, platformData, adSize, listener);
    }

    @Override
    public void onDestroy(String unitId) {
        if (unitId == null) {
            return;
        }
        // Removed first, so a second destroy for the same unit finds nothing and does nothing.
        NativeAdApi nativeAd = nativeAds.remove(unitId);
        if (nativeAd != null) {
            nativeAd.onAdDestroy();
        }
    }
}
