/*
 * Stand-in, not the real Mobgi SDK: only the members this library calls, see README.
 */
package com.mobgi;

import android.app.Activity;

import com.elvatix.stubs.StandIn;

/**
 * Ready for any non-empty position id once the platform is initialised; show displays the ad and
 * the user closes it.
 */
public class MobgiInterstitialAd {

    public MobgiInterstitialAd(Activity activity) {
    }

    public boolean isReady(String posId) {
        return StandIn.failure(MobgiAds.isInitialized(), posId) == null;
    }

    public void show(Activity activity, String posId, final AdInteractionListener listener) {
        StandIn.post(() -> {
            String failure = StandIn.failure(MobgiAds.isInitialized(), posId);
            if (failure != null) {
                listener.onAdError(StandIn.code(MobgiAds.isInitialized()), failure);
                return;
            }
            listener.onAdDisplayed();
            listener.onAdDismissed();
        });
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdDisplayed();

        void onAdDismissed();

        void onAdError(int code, String msg);
    }
}
