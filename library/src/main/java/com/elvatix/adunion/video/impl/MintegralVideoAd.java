/*
 * Adapts a reward video handler SDK. preloadVideoAd binds the listener and platform to the
 * dispatcher, creates the handler once per instance, attaches a fresh RewardVideoListener on each
 * call, and starts a load. show checks the SDK class again and asks the handler to play, leaving
 * readiness to the SDK, which reports problems through onShowFail. Closing the ad reloads it on
 * the main thread and logs a new request.
 */
package com.elvatix.adunion.video.impl;

import android.app.Activity;

import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;
import com.elvatix.adunion.ads.video.api.VideoAdApi;
import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.exception.AdErrors;
import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.listener.OnAuVideoAdListener;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.CheckUtils;
import com.elvatix.library.util.ThreadUtils;

public class MintegralVideoAd extends BaseVideoAd implements VideoAdApi {

    private MTGRewardVideoHandler rewardVideoHandler;

    public static final String CLASS_NAME = "com.mintegral.msdk.out.MTGRewardVideoHandler";

    @Override
    public void preloadVideoAd(Activity activity, final PlatformData platform, OnAuVideoAdListener videoAdListener) {

        this.dispatcher.setListener(videoAdListener);
        this.dispatcher.setPlatformData(platform);

        if (ClassUtils.isClassNotExists(CLASS_NAME)) {
            dispatcher.onVideoAdFailed(AdErrors.getPlatformNoAd(CLASS_NAME));
            return;
        }

        if (this.rewardVideoHandler == null) {
            // The handler is created with the first activity and position id, and later calls keep
            // them.
            this.rewardVideoHandler = new MTGRewardVideoHandler(activity, platform.positionId);
        }

        // This is set on every preload, replacing the previous listener; both forward to the same
        // dispatcher.
        this.rewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onLoadSuccess(String placementId) {
            }

            @Override
            public void onVideoLoadSuccess(String placementId) {
                dispatcher.onVideoAdLoaded();
            }

            @Override
            public void onVideoLoadFail(String message) {
                dispatcher.onVideoAdFailed(message);
            }

            @Override
            public void onAdShow() {
                dispatcher.onVideoAdShow();
            }

            @Override
            public void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount) {
                dispatcher.onVideoAdClosed();

                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (rewardVideoHandler != null) {
                            rewardVideoHandler.load();
                            StatReporter.statAdRequestEvent(platform, AdType.VIDEO);
                        }
                    }
                });
            }

            @Override
            public void onShowFail(String message) {
                dispatcher.onVideoAdFailed(message);
            }

            @Override
            public void onVideoAdClicked(String placementId) {
                dispatcher.onVideoAdClicked();
            }

            @Override
            public void onVideoComplete(String placementId) {
                dispatcher.onVideoAdComplete();
            }

            @Override
            public void onEndcardShow(String placementId) {
            }


        });

        this.rewardVideoHandler.load();
    }

    @Override
    public void show(Activity activity, PlatformData platform) {

        // Checked again here because show can be called without a prior successful preload.
        if (ClassUtils.isClassNotExists(CLASS_NAME)) {
            dispatcher.onVideoAdFailed(AdErrors.getPlatformNoAd(CLASS_NAME));
            return;
        }

        // Only a null handler counts as not ready; a handler without a loaded video is still asked
        // to show.
        if (CheckUtils.checkObjectNotNull(rewardVideoHandler)) {
            rewardVideoHandler.show("1");
        } else {
            this.dispatcher.onVideoAdFailed("AD not ready now!");
        }
    }
}
