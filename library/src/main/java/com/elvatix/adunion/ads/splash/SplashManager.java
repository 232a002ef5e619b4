/*
 * Keeps one SplashAdapter per unit id. loadSplashAd looks up the unit's splash meta in AdConfig
 * and fails at once when it is missing. Otherwise it reuses or creates the adapter and loads into
 * the given container. onDestroy removes the adapter and destroys its platform splash.
 */
package com.elvatix.adunion.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.ads.base.BaseManager;
import com.elvatix.adunion.core.config.AdConfig;
import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.core.model.AdPositionMeta;
import com.elvatix.adunion.listener.OnAuSplashAdListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * splash manager: one adapter per unit id.
 */
public class SplashManager extends BaseManager {
    /** static instance holder. */
    private static class SingletonHolder {
        /**
         * Created once, when getInstance first touches the holder.
         */
        private static final SplashManager instance = new SplashManager();
    }
    /** splash instances. */
    private Map<String, SplashAdapter> splashes = new ConcurrentHashMap<>();

    private SplashManager() { }

    public static SplashManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * load the unit's splash into the container.
     * @param activity activity.
     * @param container the container.
     * @param unitId unit id.
     * @param listener listener.
     */
    public void loadSplashAd(Activity activity, ViewGroup container, String unitId, OnAuSplashAdListener listener) {
        // Null means the unit id has no splash config; the caller gets the check-posId message and
        // no adapter is created.
        AdPositionMeta positionMeta = AdConfig.getAdPositionMeta(AdType.SPLASH, unitId);
        if (positionMeta == null) {
            listener.onSplashLoadFailed("Can not load ad,please check the posId is correct");
            return;
        }
        // A reused adapter keeps its original meta and retry count; loadSplash replaces its
        // activity, container and listener.
        SplashAdapter splash = splashes.get(unitId);
        if (splash == null) {
            splash = new SplashAdapter(positionMeta);
            splashes.put(unitId, splash);
        }
        splash.loadSplash(activity, container, listener);
    }

    @Override
    public void onDestroy(String unitId) {
        if (unitId == null) {
            return;
        }
        // Removed before destroying, so a repeated destroy for the unit does nothing.
        SplashAdapter splash = splashes.remove(unitId);
        if (splash != null) {
            splash.onDestroy();
        }
    }
}
