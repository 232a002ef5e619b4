/*
 * Stand-in, not the real GDT SDK: only the members this library calls, see README.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.elvatix.stubs.StandIn;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

/**
 * An image ad: show opens it, exposes it, and the user closes it.
 */
public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.post(() -> {
            String failure = StandIn.failure(true, posId);
            if (failure != null) {
                listener.onNoAD(new AdError(StandIn.NO_AD_CODE, failure));
            } else {
                loaded = true;
                listener.onADReceive();
                listener.onVideoCached();
            }
        });
    }

    /**
     * 1: an image ad, 2: a video ad.
     */
    public int getAdPatternType() {
        // Always 1 in this stub; the real GDT SDK reports the type of the ad it loaded.
        return 1;
    }

    /**
     * These setters do nothing in this stub; the real SDK applies them to video ads.
     */
    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        StandIn.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
        });
    }

    public void close() {
    }

    public void destroy() {
        loaded = false;
    }
}
