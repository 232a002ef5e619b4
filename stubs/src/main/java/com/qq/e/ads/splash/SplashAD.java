/*
 * Stand-in, not the real GDT SDK: only the members this library calls, see README.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.elvatix.stubs.StandIn;
import com.qq.e.comm.util.AdError;

/**
 * Puts a labelled placeholder into the container, presents it, and the user skips it. A click on it
 * is passed on.
 */
public class SplashAD {
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;

    /**
     * The older form: fetches and shows in the container at once.
     */
    public SplashAD(Activity activity, ViewGroup container, String appId, String posId, SplashADListener listener) {
        this(activity, appId, posId, listener);
        fetchAndShowIn(container);
    }

    public SplashAD(Activity activity, String appId, String posId, SplashADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        StandIn.post(() -> {
            String failure = StandIn.failure(true, posId);
            if (failure != null) {
                listener.onNoAD(new AdError(StandIn.NO_AD_CODE, failure));
                return;
            }
            listener.onADLoaded(SystemClock.elapsedRealtime() + 60 * 1000);
            View view = StandIn.placeholder(activity, "GDT splash " + posId);
            view.setOnClickListener(v -> listener.onADClicked());
            container.removeAllViews();
            container.addView(view);
            listener.onADPresent();
            listener.onADExposure();
            StandIn.post(listener::onADDismissed);
        });
    }
}
