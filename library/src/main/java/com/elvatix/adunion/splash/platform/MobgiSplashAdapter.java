/*
 * Connects a Mobgi splash ad to the shared splash interface. loadSplash checks that the Mobgi SDK
 * class is present, then builds a MobgiSplashAd over the given container and position id. The
 * SDK's present, click, dismiss and failure callbacks become the listener's exposure, clicked,
 * dismissed and load-failed calls, and show and click statistics are reported for the position.
 * The adapter keeps no state between calls, so each loadSplash stands alone and the lifecycle
 * hooks have nothing to act on.
 */
package com.elvatix.adunion.splash.platform;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.ads.splash.api.SplashAdApi;
import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.stat.AdStatReporter;
import com.elvatix.adunion.exception.AdErrors;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.CheckUtils;
import com.elvatix.library.util.ThreadUtils;
import com.mobgi.IMobgiAdsListener;
import com.mobgi.MobgiAds;
import com.mobgi.MobgiAdsError;
import com.mobgi.MobgiSplashAd;

/**
 * Mobgi splash ad adapter
 */
public class MobgiSplashAdapter implements SplashAdApi {

    /**
     * Passed by name to ClassUtils, so it must stay in step with the MobgiSplashAd import.
     */
    private static final String MOBGI_SPLASH_CLASS_NAME = "com.mobgi.MobgiSplashAd";

    @Override
    public void loadSplash(final Activity activity, final ViewGroup container, final AdPosition position, final OnAuSplashAdListener listener) {

        // Checked by name first so a build without the Mobgi SDK reports a load failure instead of
        // failing to load MobgiSplashAd.
        if (ClassUtils.isClassNotExists(MOBGI_SPLASH_CLASS_NAME)) {
            // Unlike the SDK callbacks below, this failure is delivered directly on the calling
            // thread, not posted to the main thread.
            if (null != listener) {
                listener.onSplashLoadFailed(AdErrors.getAdLoadFailedMessage("Splash", AdErrors.getPlatformNoAd(MOBGI_SPLASH_CLASS_NAME)));
            }
            return;
        }

        // The instance is not kept, and nothing else is called on it here.
        new MobgiSplashAd(activity, container, position.positionId, new IMobgiAdsListener() {
            // Readiness is not forwarded, so the listener hears nothing until the ad is presented
            // or fails.
            @Override
            public void onAdsReady(String adId) {

            }

            @Override
            public void onAdsPresent(String adId) {
                // Every callback is posted to the main thread, so the listener can touch views
                // whichever thread the SDK calls from.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (CheckUtils.checkObjectNotNull(listener)) {
                            listener.onSplashExposure();
                            // The show statistic runs only when a listener is set, because it sits
                            // inside the null check.
                            AdStatReporter.statAdShowEvent(position, AdType.SPLASH);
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
                            // Like the show statistic, the click statistic is skipped when no
                            // listener is set.
                            AdStatReporter.statAdClickEvent(position, AdType.SPLASH);
                        }
                    }
                });
            }

            // Every finish state is reported the same way, as a dismissal, because finishState is
            // never inspected.
            @Override
            public void onAdsDismissed(String adId, MobgiAds.FinishState finishState) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (CheckUtils.checkObjectNotNull(listener)) {
                            listener.onSplashDismissed();
                        }
                    }
                });
            }

            // Only errorMsg reaches the listener, and adId and mobgiAdsError are dropped; errorMsg
            // is final so the posted Runnable can read it.
            @Override
            public void onAdsFailure(String adId, MobgiAdsError mobgiAdsError, final String errorMsg) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (CheckUtils.checkObjectNotNull(listener)) {
                            listener.onSplashLoadFailed(AdErrors.getAdLoadFailedMessage("Splash", errorMsg));
                        }
                    }
                });
            }
        });

    }

    /**
     * The lifecycle hooks are empty because the adapter holds no reference to the MobgiSplashAd it
     * created.
     */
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
