/*
 * Rewarded video on the ByteDance SDK, reporting through the dispatcher inherited from
 * BaseVideoAd. preloadVideoAd hands the dispatcher the caller's listener and platform data, checks
 * that two SDK classes are present, builds the TTAdNative and AdSlot, and requests an ad. A loaded
 * ad is held until show consumes it, and show routes the SDK's interaction callbacks to the
 * dispatcher. After each close it requests the next ad on the main thread and counts a request
 * stat, so preload is needed once and later ads follow each close.
 */
package com.elvatix.adunion.ads.video.platform;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.exception.AdErrors;
import com.elvatix.adunion.listener.OnAuVideoAdListener;
import com.elvatix.adunion.video.impl.BaseVideoAd;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.LogUtils;
import com.elvatix.library.util.ThreadUtils;

/**
 * 字节激励视频广告
 */
public class ByteDanceVideoAdapter extends BaseVideoAd {

    /**
     * Checked by name before the SDK is touched, so a missing dependency becomes a failure
     * callback instead of a class-loading error.
     */
    private static final String TT_MANAGER_CLASS_NAME = "com.bytedance.sdk.openadsdk.TTAdManager";
    private static final String TT_NATIVE_CLASS_NAME = "com.bytedance.sdk.openadsdk.TTAdNative";

    private TTAdNative adNative;
    private AdSlot adSlot;
    /**
     * The loaded ad, cleared when it is shown. show refuses while it is null.
     */
    private TTRewardVideoAd rewardVideoAd;

    @Override
    public void preloadVideoAd(Activity activity, PlatformData platform, OnAuVideoAdListener videoAdListener) {
        // Set before the class checks so their failures already reach the caller's listener.
        this.dispatcher.setListener(videoAdListener);
        this.dispatcher.setPlatformData(platform);

        if (ClassUtils.isClassNotExists(TT_MANAGER_CLASS_NAME)) {
            dispatcher.onVideoAdFailed(AdErrors.getPlatformNoAd(TT_MANAGER_CLASS_NAME));
            return;
        }
        if (ClassUtils.isClassNotExists(TT_NATIVE_CLASS_NAME)) {
            dispatcher.onVideoAdFailed(AdErrors.getPlatformNoAd(TT_NATIVE_CLASS_NAME));
            return;
        }

        // adNative and adSlot are kept in fields because requestAd reuses them for each reload
        // after a close.
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // The code id comes from the platform position id; deep links are allowed and the accepted
        // image size is 1080 by 1920.
        adSlot = new AdSlot.Builder()
                .setCodeId(platform.positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        requestAd();
    }

    private void requestAd() {
        // On error only the message reaches the dispatcher; the code is only logged.
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.i("ByteDanceVideoAd", "-onError-" + code + "," + message);
                dispatcher.onVideoAdFailed(message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtils.i("ByteDanceVideoAd", "-onRewardVideoAdLoad-");
                // Replaces any earlier unshown ad, so show always uses the latest load.
                rewardVideoAd = ad;
                dispatcher.onVideoAdLoaded();
            }
        });
    }

    @Override
    public void show(Activity activity, final PlatformData platform) {
        // Before the first load, or after the ad has been shown and before the next load, the
        // caller gets "AD not ready now!".
        if (null == rewardVideoAd) {
            dispatcher.onVideoAdFailed("AD not ready now!");
            return;
        }
        // A fresh interaction listener is set on each ad before it is shown, capturing this call's
        // platform data for the reload stat.
        rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                dispatcher.onVideoAdShow();
            }

            @Override
            public void onAdVideoBarClick() {
                dispatcher.onVideoAdClicked();
            }

            @Override
            public void onVideoComplete() {
                // Sets the completed flag before the close reaches the dispatcher.
                dispatcher.onVideoAdComplete();
            }

            @Override
            public void onAdClose() {
                // The caller hears of the close before the reload is queued.
                dispatcher.onVideoAdClosed();

                // Reloads on the main thread after close and counts a request event.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Posted to the main thread; it reloads with the stored slot and native
                        // object from preload.
                        requestAd();
                        StatReporter.statAdRequestEvent(platform, AdType.VIDEO);
                    }
                });
            }
        });
        // One show per loaded ad.
        TTRewardVideoAd ad = rewardVideoAd;
        // Cleared before showRewardVideoAd, so a show arriving while this ad plays is refused; the
        // local variable keeps the reference for the call.
        rewardVideoAd = null;
        ad.showRewardVideoAd(activity);
    }
}
