/*
 * Stand-in, not the real GDT SDK: only the members this library calls, see README.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.elvatix.stubs.StandIn;
import com.qq.e.comm.util.AdError;

/**
 * A labelled placeholder: a click opens the ad (clicked, left application), a long click closes it.
 */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String appId, String posId, final UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        addView(StandIn.placeholder(activity, "GDT banner " + posId));
        setOnClickListener(v -> {
            listener.onADClicked();
            listener.onADLeftApplication();
        });
        setOnLongClickListener(v -> {
            listener.onADClosed();
            return true;
        });
    }

    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        StandIn.post(() -> {
            String failure = StandIn.failure(true, posId);
            if (failure != null) {
                listener.onNoAD(new AdError(StandIn.NO_AD_CODE, failure));
            } else {
                listener.onADReceive();
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
