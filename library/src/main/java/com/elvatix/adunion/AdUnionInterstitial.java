package com.elvatix.adunion;

import android.app.Activity;

import com.elvatix.adunion.ads.base.Destroyable;
import com.elvatix.adunion.ads.interstitial.InterstitialManager;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.library.util.ThreadUtils;

/**
 * interstitial ad interface.
 */
public class AdUnionInterstitial implements Destroyable {

    /** the ad unit id. */
    private String unitId = "";

    /**
     * constructor.
     * @param activity activity.
     * @param unitId unit id.
     * @param listener listener
     */
    public AdUnionInterstitial(Activity activity, final String unitId, OnAuInterstitialAdListener listener) {
        // Kept because show and onDestroy reach the shared manager by unit id alone.
        this.unitId = unitId;
        // pre load.
        preload(activity, unitId, listener);
    }

    /**
     * pre load interstitial ad.
     * @param activity activity.
     * @param unitId unit id.
     * @param listener listener.
     */
    private void preload(Activity activity, String unitId, OnAuInterstitialAdListener listener) {
        // Loading starts at construction, so the activity and listener are passed on here and not
        // kept by this class.
        InterstitialManager.getInstance().preload(activity, unitId, listener);
    }

    /**
     * show interstitial ad.
     */
    public void show(){
        // show interstitial ad on ui thread.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Reads unitId when the posted task runs, so show may be called from any thread.
                InterstitialManager.getInstance().show(unitId);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clears the manager's state for this unit id, which any other instance with the same id
        // shares.
        InterstitialManager.getInstance().onDestroy(unitId);
    }
}
