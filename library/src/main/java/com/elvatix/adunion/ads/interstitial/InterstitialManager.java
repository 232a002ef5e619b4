/*
 * Keeps one InterstitialAdapter and the latest listener per unit id. preload records the listener
 * and looks up the unit's position meta in AdConfig, failing at once when there is none. Otherwise
 * it reuses or creates the adapter and loads through it. show forwards to the adapter, or reports
 * not ready to the stored listener when no adapter exists. onDestroy drops both entries and
 * destroys the adapter's platform ad.
 */
package com.elvatix.adunion.ads.interstitial;

import android.app.Activity;

import com.elvatix.adunion.ads.base.BaseManager;
import com.elvatix.adunion.core.config.AdConfig;
import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.core.model.AdPositionMeta;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * interstitial manager: one adapter per unit id.
 */
public class InterstitialManager extends BaseManager {
    /** static instance holder. */
    private static class SingletonHolder {
        /**
         * Created once, when getInstance first touches the holder.
         */
        private static final InterstitialManager instance = new InterstitialManager();
    }
    /** interstitial instances. */
    private Map<String, InterstitialAdapter> interstitials = new ConcurrentHashMap<>();
    /** interstitial listeners. */
    private Map<String, OnAuInterstitialAdListener> listeners = new HashMap<>();

    private InterstitialManager() { }

    public static InterstitialManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * load the unit's ad.
     * @param activity activity.
     * @param unitId unit id.
     * @param listener listener.
     */
    public void preload(Activity activity, String unitId, OnAuInterstitialAdListener listener) {
        // Stored before the meta check, so a later show on a unit without meta still reaches this
        // listener with "AD not ready now!".
        listeners.put(unitId, listener);
        AdPositionMeta positionMeta = AdConfig.getAdPositionMeta(AdType.INTERSTITIAL, unitId);
        if (positionMeta == null) {
            listener.onInterstitialLoadFailed("Can not load ad,please check the posId is correct");
            return;
        }
        // A reused adapter keeps the meta it was built with, along with its retry count and ready
        // state; a fresh meta from AdConfig is only used for a new adapter.
        InterstitialAdapter interstitial = interstitials.get(unitId);
        if (interstitial == null) {
            interstitial = new InterstitialAdapter(positionMeta);
            interstitials.put(unitId, interstitial);
        }
        interstitial.loadInterstitial(activity, listener);
    }

    /**
     * show the unit's loaded ad.
     * @param unitId unit id.
     */
    public void show(String unitId) {
        InterstitialAdapter interstitial = interstitials.get(unitId);
        if (interstitial != null) {
            interstitial.show();
        } else {
            // No listener is called when the unit was never preloaded.
            OnAuInterstitialAdListener listener = listeners.get(unitId);
            if (listener != null) {
                listener.onInterstitialLoadFailed("AD not ready now!");
            }
        }
    }

    @Override
    public void onDestroy(String unitId) {
        if (unitId == null) {
            return;
        }
        // Removing before destroying means a later show on this unit takes the no-adapter path.
        InterstitialAdapter interstitial = interstitials.remove(unitId);
        if (interstitial != null) {
            interstitial.onDestroy();
        }
        listeners.remove(unitId);
    }
}
