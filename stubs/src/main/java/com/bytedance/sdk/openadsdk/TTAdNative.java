/*
 * Stand-in, not the real ByteDance (TouTiao) ad SDK: only the members this library calls, see README.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.elvatix.stubs.StandIn;

import java.util.Collections;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd("TouTiao banner ", adSlot, listener);
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd("TouTiao interstitial ", adSlot, listener);
    }

    private void loadExpressAd(final String label, final AdSlot adSlot, final NativeExpressAdListener listener) {
        StandIn.post(() -> {
            String failure = StandIn.failure(TTAdSdk.isInitialized(), adSlot.getCodeId());
            if (failure != null) {
                listener.onError(StandIn.code(TTAdSdk.isInitialized()), failure);
            } else {
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, label + adSlot.getCodeId())));
            }
        });
    }

    /**
     * timeoutMs is ignored and onTimeout is never called here, unlike the ByteDance SDK, which
     * reports a load that runs past the timeout through onTimeout.
     */
    public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener, int timeoutMs) {
        StandIn.post(() -> {
            String failure = StandIn.failure(TTAdSdk.isInitialized(), adSlot.getCodeId());
            if (failure != null) {
                listener.onError(StandIn.code(TTAdSdk.isInitialized()), failure);
            } else {
                listener.onSplashAdLoad(new TTSplashAd(context, "TouTiao splash " + adSlot.getCodeId()));
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        StandIn.post(() -> {
            String failure = StandIn.failure(TTAdSdk.isInitialized(), adSlot.getCodeId());
            if (failure != null) {
                listener.onError(StandIn.code(TTAdSdk.isInitialized()), failure);
            } else {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd());
            }
        });
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(java.util.List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }
}
