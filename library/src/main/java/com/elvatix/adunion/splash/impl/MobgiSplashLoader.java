/*
 * Shows a Mobgi splash ad in a container and forwards its events to an OnAuSplashAdListener on the
 * main thread. loadSplash checks that the SDK class exists, then builds a MobgiSplashAd from the
 * position id alone and keeps it in splashAd. The presentation, click, dismissal and failure
 * callbacks each post a Runnable through ThreadUtils.runOnMainThread. That Runnable calls the
 * listener and, for presentation and click, also sends a SPLASH stat event. The lifecycle hooks do
 * nothing.
 */
package com.elvatix.adunion.splash.impl;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.ads.splash.api.SplashApi;
import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.exception.AdErrors;
import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.LogUtils;
import com.elvatix.library.util.CheckUtils;
import com.elvatix.library.util.ThreadUtils;
import com.mobgi.IMobgiAdsListener;
import com.mobgi.MobgiAds;
import com.mobgi.MobgiAdsError;
import com.mobgi.MobgiSplashAd;

/**
 * Mobgi开屏广告
 */
public class MobgiSplashLoader implements SplashApi {

    /**
     * Holds the ad from the latest loadSplash call.
     */
    private MobgiSplashAd splashAd;

    @Override
    public void loadSplash(Activity activity, ViewGroup adContainer, final PlatformData platformData, final OnAuSplashAdListener listener) {
        // When the SDK class is missing, the listener gets the AdErrors.getPlatformNoAd error and
        // splashAd keeps its previous value.
        if (ClassUtils.isClassNotExists("com.mobgi.MobgiSplashAd")) {
            if (listener != null) {
                listener.onSplashLoadFailed(AdErrors.getPlatformNoAd("com.mobgi.MobgiSplashAd"));
            }
            return;
        }

        //新建一个对象
        splashAd = new MobgiSplashAd(activity, adContainer, platformData.positionId, new IMobgiAdsListener() {
            // Readiness is only logged; the listener hears nothing until the ad is presented.
            @Override
            public void onAdsReady(String adId) {
                LogUtils.i("LeDouSplash", "-onAdsReady-" + adId);
            }

            @Override
            public void onAdsPresent(String adId) {
                LogUtils.i("LeDouSplash", "-onAdsPresent-" + adId);

                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The show stat is sent only when a listener is set, the same as the click
                        // stat below.
                        if (CheckUtils.checkObjectNotNull(listener)) {
                            listener.onSplashExposure();

                            StatReporter.statAdShowEvent(platformData, AdType.SPLASH);
                        }
                    }
                });

            }

            @Override
            public void onAdsClick(String adId) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (CheckUtils.checkObjectNotNull(listener)) {
                            listener.onSplashClicked();

                            StatReporter.statAdClickEvent(platformData, AdType.SPLASH);
                        }

                    }
                });
                // This log line is written after the Runnable is posted, so it may appear before
                // the click reaches the listener.
                LogUtils.i("LeDouSplash", "-onAdsClick-" + adId);
            }

            @Override
            public void onAdsDismissed(String adId, MobgiAds.FinishState finishState) {
                LogUtils.i("LeDouSplash", "-onAdsDismissed-" + adId);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {

                        if (CheckUtils.checkObjectNotNull(listener)) {
                            listener.onSplashDismissed();
                        }

                    }
                });
            }

            @Override
            public void onAdsFailure(String adId, MobgiAdsError error, final String message) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {

                        if (CheckUtils.checkObjectNotNull(listener)) {
                            listener.onSplashLoadFailed(message);
                        }

                    }
                });
                LogUtils.i("LeDouSplash", "-onAdsFailure-" + adId);
            }
        });
    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }
}
