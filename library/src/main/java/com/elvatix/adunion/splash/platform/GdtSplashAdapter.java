/*
 * Loads and shows a GDT splash ad in the given container. It passes dismissal, no-ad failure,
 * presentation and clicks on to the listener and records show and click statistics. A reflective
 * class check guards against a missing SDK. The app id then comes from AdConfig for the position's
 * platform, and a SplashAD is created and told to fetch and show at once. Tick, exposure and
 * loaded callbacks and all lifecycle hooks are empty.
 */
package com.elvatix.adunion.splash.platform;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.ads.splash.api.SplashAdApi;
import com.elvatix.adunion.core.config.AdConfig;
import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.model.PlatformData;
import com.elvatix.adunion.core.stat.AdStatReporter;
import com.elvatix.adunion.exception.AdErrors;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.CheckUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * GDT splash ad adapter
 */

public class GdtSplashAdapter implements SplashAdApi {

    /**
     * Checked by name before SplashAD is built, so a missing SDK becomes a listener failure.
     */
    private static final String SPLASH_AD_CLASS_NAME = "com.qq.e.ads.splash.SplashAD";

    @Override
    public void loadSplash(final Activity activity, ViewGroup container, final AdPosition position, final OnAuSplashAdListener listener) {

        if (ClassUtils.isClassNotExists(SPLASH_AD_CLASS_NAME)) {
            if (listener != null) {
                listener.onSplashLoadFailed(AdErrors.getAdLoadFailedMessage("Splash", AdErrors.getPlatformNoAd(SPLASH_AD_CLASS_NAME)));
            }
            return;
        }

        // The app id comes from the config entry for position.platformName, while positionId picks
        // the ad slot.
        final PlatformData platformData = AdConfig.getPlatformData(position.platformName);
        final SplashAD splashAD = new SplashAD(activity, platformData.appId, position.positionId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                if (CheckUtils.checkObjectNotNull(listener)) {
                    listener.onSplashDismissed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                if (CheckUtils.checkObjectNotNull(listener)) {
                    // The SDK error code and message are wrapped into the shared load-failed text.
                    listener.onSplashLoadFailed(AdErrors.getAdLoadFailedMessage("Splash", adError.getErrorCode(), adError.getErrorMsg()));
                }
            }

            @Override
            public void onADPresent() {
                // Exposure and the show statistic fire from onADPresent; onADExposure below is
                // left empty, so each present counts once.
                if (CheckUtils.checkObjectNotNull(listener)) {
                    listener.onSplashExposure();
                    AdStatReporter.statAdShowEvent(position, AdType.SPLASH);
                }
            }

            @Override
            public void onADClicked() {
                if (CheckUtils.checkObjectNotNull(listener)) {
                    listener.onSplashClicked();
                    AdStatReporter.statAdClickEvent(position, AdType.SPLASH);
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
            }
        });
        // Fetching and rendering into the container happen in one call, with no separate show
        // step.
        splashAD.fetchAndShowIn(container);

    }

    /**
     * Lifecycle hooks are empty for this platform.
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
