/*
 * Stand-in, not the real Mobgi SDK: only the members this library calls, see README.
 */
package com.mobgi;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.elvatix.stubs.StandIn;

/**
 * Puts a labelled placeholder into the container, presents it, and the user skips it. A click on it
 * is passed on.
 */
public class MobgiSplashAd {

    public MobgiSplashAd(final Activity activity, final ViewGroup container, final String posId, final IMobgiAdsListener listener) {
        StandIn.post(() -> {
            String failure = StandIn.failure(MobgiAds.isInitialized(), posId);
            if (failure != null) {
                listener.onAdsFailure(posId, MobgiAds.isInitialized() ? MobgiAdsError.NO_AD : MobgiAdsError.NOT_INITIALIZED, failure);
                return;
            }
            listener.onAdsReady(posId);
            View view = StandIn.placeholder(activity, "Mobgi splash " + posId);
            view.setOnClickListener(v -> listener.onAdsClick(posId));
            container.removeAllViews();
            container.addView(view);
            listener.onAdsPresent(posId);
            StandIn.post(() -> listener.onAdsDismissed(posId, MobgiAds.FinishState.SKIPPED));
        });
    }
}
