/*
 * Stand-in, not the real ByteDance (TouTiao) ad SDK: only the members this library calls, see README.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.elvatix.stubs.StandIn;

/**
 * showRewardVideoAd plays the video to the end and the user closes it.
 */
public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        StandIn.post(() -> {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onAdClose();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onVideoComplete();

        void onAdClose();
    }
}
