/*
 * Wraps a video SDK whose object is built once with this class as its listener, and which is asked
 * per position id whether an ad is ready. preloadVideoAd binds the dispatcher and creates the SDK
 * object without calling a load method. show plays only when isReady returns true for the position
 * id it was given. The SDK's callbacks map one to one onto dispatcher events, except dismissal,
 * which can produce two.
 */
package com.elvatix.adunion.video.impl;

import android.app.Activity;

import com.elvatix.adunion.exception.AdErrors;
import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.listener.OnAuVideoAdListener;
import com.elvatix.library.util.ClassUtils;
import com.mobgi.MobgiVideoAd;

public class MobgiVideoAdWrapper extends BaseVideoAd implements MobgiVideoAd.AdListener {

    private MobgiVideoAd mobgiVideoAd;

    @Override
    public void preloadVideoAd(Activity activity, PlatformData platform, OnAuVideoAdListener videoAdListener) {

        this.dispatcher.setListener(videoAdListener);
        this.dispatcher.setPlatformData(platform);

        if (ClassUtils.isClassNotExists("com.mobgi.MobgiVideoAd")) {
            dispatcher.onVideoAdFailed(AdErrors.getPlatformNoAd("com.mobgi.MobgiVideoAd"));
            return;
        }

        if (mobgiVideoAd == null) {
            mobgiVideoAd = new MobgiVideoAd(activity, this);
        }
    }

    @Override
    public void show(Activity activity, PlatformData platform) {

        if (ClassUtils.isClassNotExists("com.mobgi.MobgiVideoAd")) {
            dispatcher.onVideoAdFailed(AdErrors.getPlatformNoAd("com.mobgi.MobgiVideoAd"));
            return;
        }

        // The position id passed to show is both the one checked for readiness and the one shown.
        if (mobgiVideoAd != null && mobgiVideoAd.isReady(platform.positionId)) {
            mobgiVideoAd.show(activity, platform.positionId);
        } else {
            this.dispatcher.onVideoAdFailed("AD not ready now!");
        }
    }

    @Override
    public void onAdLoaded() {
        dispatcher.onVideoAdLoaded();
    }

    @Override
    public void onAdLoadFailed(int error, String message) {
        dispatcher.onVideoAdFailed(message);
    }

    @Override
    public void onAdDisplayed(String posId) {
        dispatcher.onVideoAdShow();
    }

    @Override
    public void onAdClicked(String posId) {
        dispatcher.onVideoAdClicked();
    }

    @Override
    public void onAdDismissed(String posId, boolean isComplete) {
        // Complete is dispatched before closed because the dispatcher reads its completed flag on
        // close. If the order were reversed, every finished view would also be counted as not
        // completed.
        if (isComplete) {
            dispatcher.onVideoAdComplete();
        }
        dispatcher.onVideoAdClosed();
    }

    @Override
    public void onAdError(String posId, int error, String message) {
        dispatcher.onVideoAdFailed(message);
    }
}
