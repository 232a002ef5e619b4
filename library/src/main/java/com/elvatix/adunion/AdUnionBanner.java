package com.elvatix.adunion;

import android.app.Activity;

import com.elvatix.adunion.banner.BannerManager;
import com.elvatix.adunion.ads.base.Destroyable;
import com.elvatix.adunion.listener.OnAuBannerAdListener;

import java.lang.ref.WeakReference;

/**
 * banner view interface.
 */
public class AdUnionBanner implements Destroyable {
    private static final String TAG = "AdUnionBanner";
    /** activity's weak ref. */
    private WeakReference<Activity> activityRef;
    /** the ad unit id. */
    private String unitId = "";
    /** listener.*/
    private OnAuBannerAdListener listener;

    /**
     * constructor.
     * @param activity host activity.
     * @param unitId the ad unit Id.
     * @param listener ad listener.
     */
    public AdUnionBanner(Activity activity, String unitId, OnAuBannerAdListener listener) {
        // Held weakly so this banner does not keep the activity alive; loadAd reads it again and
        // fails if it has been collected.
        activityRef = new WeakReference<>(activity);
        this.unitId = unitId;
        this.listener = listener;
        // Registers the listener with the shared manager now, because loadAd passes only the unit
        // id and the manager looks the listener up by it.
        BannerManager.getInstance().createBannerInstance(unitId, listener);
    }

    /**
     * load banner ad.
     */
    public void loadAd() {
        // check activity ref.
        if (activityRef != null && activityRef.get() != null) {
            // load ad.
            Activity activity = activityRef.get();
            BannerManager.getInstance().loadBanner(activity, unitId);
        } else {
            // With no live activity, the failure goes straight to the listener and the manager is
            // never called.
            if (listener != null) {
                listener.onBannerFailed("Activity is null");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops the manager's adapter and listener for this unit id, which any other banner using
        // the same id also shares.
        BannerManager.getInstance().onDestroy(unitId);
    }
}
