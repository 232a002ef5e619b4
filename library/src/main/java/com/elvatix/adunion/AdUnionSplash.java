package com.elvatix.adunion;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.ads.base.Destroyable;
import com.elvatix.adunion.ads.splash.SplashManager;
import com.elvatix.adunion.listener.OnAuSplashAdListener;

/**
 * splash interface.
 */
public class AdUnionSplash implements Destroyable {
    /** the ad unit id. */
    private String unitId = "";

    /**
     * load splash ad.
     * @param activity host activity.
     * @param parent parent.
     * @param unitId the ad unit id.
     * @param listener splash ad listener.
     */
    public void loadSplashAd(final Activity activity, final ViewGroup parent,
                             String unitId, final OnAuSplashAdListener listener) {
        // Overwritten on every load; onDestroy releases only the last unit id loaded.
        this.unitId = unitId;
        SplashManager.getInstance().loadSplashAd(activity, parent, unitId, listener);
    }

    @Override
    public void onDestroy() {
        // Before any load, this releases the empty-string unit id.
        SplashManager.getInstance().onDestroy(unitId);
    }
}
