/*
 * Stand-in, not the real Mintegral SDK: only the members this library calls, see README.
 */
package com.mintegral.msdk.interstitialvideo.out;

import android.app.Activity;

import com.elvatix.stubs.StandIn;
import com.mintegral.msdk.out.MTGSdk;

/**
 * show plays the loaded video to the end and the user closes it.
 */
public class MTGInterstitialVideoHandler {
    private final String unitId;
    private InterstitialVideoListener listener;
    private boolean loaded;

    public MTGInterstitialVideoHandler(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandIn.post(() -> {
            String failure = StandIn.failure(MTGSdk.isInitialized(), unitId);
            if (failure != null) {
                listener.onVideoLoadFail(failure);
                return;
            }
            loaded = true;
            listener.onLoadSuccess(unitId);
            listener.onVideoLoadSuccess(unitId);
        });
    }

    public void show() {
        StandIn.post(() -> {
            if (!loaded) {
                listener.onShowFail("no video loaded");
                return;
            }
            loaded = false;
            listener.onAdShow();
            listener.onVideoComplete(unitId);
            listener.onAdClose(true);
        });
    }
}
