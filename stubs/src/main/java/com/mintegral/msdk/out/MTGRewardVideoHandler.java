/*
 * Stand-in, not the real Mintegral SDK: only the members this library calls, see README.
 */
package com.mintegral.msdk.out;

import android.app.Activity;

import com.elvatix.stubs.StandIn;

/**
 * show plays the loaded video to the end and the user closes it.
 */
public class MTGRewardVideoHandler {
    private final String unitId;
    private RewardVideoListener listener;
    private boolean loaded;

    public MTGRewardVideoHandler(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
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

    public void show(final String rewardId) {
        StandIn.post(() -> {
            if (!loaded) {
                listener.onShowFail("no video loaded");
                return;
            }
            loaded = false;
            listener.onAdShow();
            listener.onVideoComplete(unitId);
            listener.onAdClose(true, rewardId, 1);
        });
    }
}
