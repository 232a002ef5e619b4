package com.elvatix.adunion.banner.impl;

import android.app.Activity;

import com.elvatix.adunion.ads.banner.api.BannerApi;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.OnAuBannerAdListener;

import java.lang.ref.WeakReference;

/**
 * abstract banner api implementation.
 */
public abstract class BaseBannerApi implements BannerApi {
    /** activity's weak ref. */
    protected WeakReference<Activity> activityRef;
    /** the ad position.*/
    protected AdPosition adPosition;

    /**
     * The activity and position are stored before startLoad, because subclasses read both there.
     */
    @Override
    public void loadBanner(Activity activity, AdPosition adPosition, OnAuBannerAdListener l) {
        activityRef = new WeakReference<>(activity);
        this.adPosition = adPosition;
        // start load.
        startLoad(l);
    }

    /**
     * start load banner ad.
     * @param l  banner listener.
     */
    protected abstract void startLoad(OnAuBannerAdListener l);

    /**
     * get valid activity.
     * @return valid activity or null.
     */
    public Activity getValidActivity() {
        // Returns null for a collected or finishing activity; subclasses report a failure in that
        // case.
        if (activityRef != null) {
            Activity ac = activityRef.get();
            if (ac != null && !ac.isFinishing()) {
                return ac;
            }
        }
        return null;
    }
}
