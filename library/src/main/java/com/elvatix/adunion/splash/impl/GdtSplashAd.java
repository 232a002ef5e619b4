/*
 * Shows a GDT splash ad in a given container and forwards the SDK's callbacks to an
 * OnAuSplashAdListener. loadSplash checks that the SDK class is present, then builds a SplashAD
 * from the app and position ids in PlatformData with an anonymous listener. The SplashAD is not
 * stored and the class has no fields, so the lifecycle hooks have nothing to act on and are empty.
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
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * 广点通开屏广告
 */
public class GdtSplashAd implements SplashApi {

    @Override
    public void loadSplash(Activity activity, ViewGroup adContainer, final PlatformData platformData, final OnAuSplashAdListener listener) {
        // Without the SDK on the classpath, the listener gets the AdErrors.getPlatformNoAd error
        // and no SplashAD is built.
        if (ClassUtils.isClassNotExists("com.qq.e.ads.splash.SplashAD")) {
            if (listener != null) {
                listener.onSplashLoadFailed(AdErrors.getPlatformNoAd("com.qq.e.ads.splash.SplashAD"));
            }
            return;
        }

        //获取广点通信息
        String gdtPlatformId = platformData.appId;
        String gdtPosId = platformData.positionId;
        //广点通开屏广告
        new SplashAD(activity, adContainer, gdtPlatformId, gdtPosId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                LogUtils.i("GDT_SPLASH", "-onADDismissed-");
                if (CheckUtils.checkObjectNotNull(listener)) {
                    listener.onSplashDismissed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // The SDK's error message is passed through as the failure text.
                if (CheckUtils.checkObjectNotNull(listener)) {
                    listener.onSplashLoadFailed(adError.getErrorMsg());
                }
            }

            // Exposure and its show stat are reported here on onADPresent; onADExposure below only
            // logs.
            @Override
            public void onADPresent() {
                LogUtils.i("GDT_SPLASH", "-onADPresent-");
                // As with clicks, the stat is sent only when a listener is set.
                if (CheckUtils.checkObjectNotNull(listener)) {
                    listener.onSplashExposure();

                    StatReporter.statAdShowEvent(platformData, AdType.SPLASH);
                }
            }

            @Override
            public void onADClicked() {
                if (CheckUtils.checkObjectNotNull(listener)) {
                    listener.onSplashClicked();

                    StatReporter.statAdClickEvent(platformData, AdType.SPLASH);
                }
            }

            // The countdown value is not used; each tick only logs.
            @Override
            public void onADTick(long millisUntilFinished) {
                LogUtils.i("GDT_SPLASH", "-onADTick-");
            }

            @Override
            public void onADExposure() {
                LogUtils.i("GDT_SPLASH", "-onADExposure-");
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
