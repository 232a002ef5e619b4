/*
 * Loads a splash ad through the ByteDance open ad SDK, puts its view into the caller's container,
 * and passes load, click, exposure and dismissal events on to the stored listener. loadSplash
 * first checks by reflection that two SDK classes exist and reports a failure through the listener
 * if either is missing. It then creates a TTAdNative from the activity and hands off to
 * showSplash, which builds an AdSlot from the position id and requests the ad with a 3000 ms
 * timeout. The SDK callbacks read the listener field, not a parameter, so the listener from the
 * latest loadSplash call receives the events. The lifecycle hooks do nothing.
 */
package com.elvatix.adunion.splash.platform;

import android.app.Activity;
import android.support.annotation.MainThread;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.elvatix.adunion.ads.splash.api.SplashAdApi;
import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.stat.AdStatReporter;
import com.elvatix.adunion.exception.AdErrors;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.CheckUtils;

/**
 * 字节 splash Adapter
 */

public class ByteDanceSplashAdapter implements SplashAdApi {

    /**
     * Fully qualified names checked by reflection before any SDK call, so a build without the
     * ByteDance SDK gets a load failure through the listener.
     */
    private static final String TT_MANAGER_CLASS_NAME = "com.bytedance.sdk.openadsdk.TTAdManager";
    private static final String TT_NATIVE_CLASS_NAME = "com.bytedance.sdk.openadsdk.TTAdNative";
    /**
     * Replaced on every loadSplash; showSplash calls loadSplashAd on it, so it must be set before
     * showSplash runs.
     */
    private TTAdNative ttAdNative = null;
    /**
     * Overwritten by each loadSplash, and every callback in showSplash reads this field, so a
     * later load sends a pending earlier request's events to the newer listener.
     */
    private OnAuSplashAdListener listener;

    @Override
    public void loadSplash(Activity activity, ViewGroup container, final AdPosition position, OnAuSplashAdListener listener) {
        this.listener = listener;
        // Each missing class ends the call before anything is created, and a null listener gets no
        // notice.
        if (ClassUtils.isClassNotExists(TT_MANAGER_CLASS_NAME)) {
            if (CheckUtils.checkObjectNotNull(listener)) {
                listener.onSplashLoadFailed(AdErrors.getAdLoadFailedMessage("Splash", AdErrors.getPlatformNoAd(TT_MANAGER_CLASS_NAME)));
            }
            return;
        }

        if (ClassUtils.isClassNotExists(TT_NATIVE_CLASS_NAME)) {
            if (CheckUtils.checkObjectNotNull(listener)) {
                listener.onSplashLoadFailed(AdErrors.getAdLoadFailedMessage("Splash", AdErrors.getPlatformNoAd(TT_NATIVE_CLASS_NAME)));
            }
            return;
        }

        // Must come before showSplash, which depends on this instance being non-null.
        ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        showSplash(container, position);
    }

    private void showSplash(final ViewGroup container, final AdPosition position) {
        // Slot keyed by the position id, with deep links allowed and a 1080x1920 accepted image
        // size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(position.positionId)
                // 支持跳转
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        // The trailing 3000 is the load timeout in milliseconds; when it passes, onTimeout fires
        // instead of onSplashAdLoad.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int errorCode, String errorMessage) {
                //开发者加载广告失败或者广告超时的时回调信息
                if (CheckUtils.checkObjectNotNull(listener)) {
                    listener.onSplashLoadFailed(AdErrors.getAdLoadFailedMessage("Splash", errorCode, errorMessage));
                }
            }

            @MainThread
            @Override
            public void onTimeout() {
                //开发者加载广告失败或者广告超时的时回调信息
                if (CheckUtils.checkObjectNotNull(listener)) {
                    // A timeout is reported as a dismissal, not as a load failure, so callers go
                    // on as if the splash had ended.
                    listener.onSplashDismissed();
                }
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd splashAd) {
                // A null ad notifies no one and leaves the container as it was; otherwise the
                // container is cleared before the splash view is added, so only one view is shown.
                if (splashAd == null) {
                    return;
                }

                //获取SplashView
                View view = splashAd.getSplashView();
                //把SplashView 添加到ViewGroup中
                container.removeAllViews();container.addView(view);
                //设置广告互动监听回调
                splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // Click statistics are recorded only when a listener is present.
                        if (CheckUtils.checkObjectNotNull(listener)) {
                            listener.onSplashClicked();
                            AdStatReporter.statAdClickEvent(position, AdType.SPLASH);
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // Exposure callback and show statistic both depend on a non-null listener.
                        if (CheckUtils.checkObjectNotNull(listener)) {
                            listener.onSplashExposure();
                            AdStatReporter.statAdShowEvent(position, AdType.SPLASH);
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        // Skipping and the countdown ending both map to onSplashDismissed, so the
                        // listener cannot tell them apart.
                        if (CheckUtils.checkObjectNotNull(listener)) {
                            listener.onSplashDismissed();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        if (CheckUtils.checkObjectNotNull(listener)) {
                            listener.onSplashDismissed();
                        }
                    }
                });
            }
        }, 3000);
    }

    /**
     * None of the SplashAdApi lifecycle hooks do anything in this adapter.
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
