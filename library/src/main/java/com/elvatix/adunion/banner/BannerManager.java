/*
 * Keeps one BannerAdapter and one listener per ad unit id for the whole process, shared by every
 * AdUnionBanner. createBannerInstance must run before loadBanner. The first call looks up the
 * unit's position meta in AdConfig and creates the adapter. The second hands the stored listener
 * to that adapter. onDestroy drops both entries.
 */
package com.elvatix.adunion.banner;

import android.app.Activity;

import com.elvatix.adunion.ads.base.BaseManager;
import com.elvatix.adunion.core.config.AdConfig;
import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.core.model.AdPositionMeta;
import com.elvatix.adunion.listener.OnAuBannerAdListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @description: banner manager.
 */
public class BannerManager extends BaseManager {
    /** static instance holder. */
    private static class SingletonHolder {
        private static final BannerManager instance = new BannerManager();
    }
    /** banner instances. */
    private Map<String, BannerAdapter> banners = new ConcurrentHashMap<>();

    /** banner listener. */
    private Map<String, OnAuBannerAdListener> listeners = new HashMap<>();

    /** constructor. */
    private BannerManager() { }

    /**
     * get the singleton instance.
     * @return  singleton instance.
     */
    public static BannerManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * create banner instance.
     * @param unitId ad unit id.
     * @param listener ad listener.
     */
    public void createBannerInstance(String unitId, OnAuBannerAdListener listener) {
        // The listener is stored before the meta check, so even an unknown unit id leaves a
        // listener entry until onDestroy.
        listeners.put(unitId, listener);
        AdPositionMeta positionMeta = AdConfig.getAdPositionMeta(AdType.BANNER, unitId);
        if (positionMeta == null) {
            listener.onBannerFailed("Can not load ad,please check the posId is correct");
            return;
        }
        // create instance.
        BannerAdapter banner = banners.get(unitId);
        // A second AdUnionBanner with the same unit id reuses the existing adapter; only its
        // listener entry is replaced.
        if (banner == null) {
            banner = new BannerAdapter(positionMeta);
            banners.put(unitId, banner);
        }
    }

    /**
     * load banner ad.
     * @param activity activity.
     * @param unitId unit id.
     */
    public void loadBanner(Activity activity, String unitId) {
        // The meta is checked again at load time, so the failure reaches the stored listener even
        // when the instance step returned early.
        AdPositionMeta positionMeta = AdConfig.getAdPositionMeta(AdType.BANNER, unitId);
        OnAuBannerAdListener listener = listeners.get(unitId);
        if (positionMeta == null) {
            if (listener != null) {
                listener.onBannerFailed("Can not load ad,please check the posId is correct");
            }
            return;
        }
        BannerAdapter banner = banners.get(unitId);
        // If no adapter exists for the unit, for instance because createBannerInstance was never
        // called, the load does nothing and no callback fires.
        if (banner != null) {
            banner.loadBanner(activity, listener);
        }
    }


    @Override
    public void onDestroy(String unitId) {
        if (unitId == null) {
            return;
        }
        if (banners != null && banners.containsKey(unitId)) {
            banners.remove(unitId);
        }
        if (listeners != null && listeners.containsKey(unitId)) {
            listeners.remove(unitId);
        }
    }


}
