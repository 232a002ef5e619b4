/*
 * Stand-in, not the real Mobgi SDK: only the members this library calls, see README.
 */
package com.mobgi;

import android.app.Activity;

import com.elvatix.stubs.StandIn;

/**
 * Loads the app's videos when created; ready for any non-empty position id once loaded. show plays
 * the video to the end and the user closes it.
 */
public class MobgiVideoAd {
    private final AdListener listener;
    private boolean loaded;

    public MobgiVideoAd(Activity activity, final AdListener listener) {
        this.listener = listener;
        StandIn.post(() -> {
            if (MobgiAds.isInitialized()) {
                loaded = true;
                listener.onAdLoaded();
            } else {
                listener.onAdLoadFailed(StandIn.NOT_INITIALIZED_CODE, StandIn.failure(false, null));
            }
        });
    }

    public boolean isReady(String posId) {
        return loaded && StandIn.failure(true, posId) == null;
    }

    public void show(Activity activity, final String posId) {
        StandIn.post(() -> {
            listener.onAdDisplayed(posId);
            listener.onAdDismissed(posId, true);
        });
    }

    public interface AdListener {
        void onAdLoaded();

        void onAdLoadFailed(int error, String message);

        void onAdDisplayed(String posId);

        void onAdClicked(String posId);

        void onAdDismissed(String posId, boolean isComplete);

        void onAdError(String posId, int error, String message);
    }
}
