/*
 * Wraps the GDT unified interstitial SDK behind BaseInterstitial. loadInterstitial checks that the
 * SDK class is present and stores the activity and position. loadAd then builds a fresh
 * UnifiedInterstitialAD, sets video options and sends a request. SDK events are passed to the
 * shared callback, and the loaded flag gates show so that each received ad is shown at most once.
 * Closing an ad starts loadAd again on the main thread, so after the first load the object keeps
 * itself reloading. Video events reach this object only after onADReceive registers it as media
 * listener for ads of the video pattern.
 */
package com.elvatix.adunion.interstitial;

import android.app.Activity;

import com.elvatix.adunion.core.config.AdConfig;
import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.model.PlatformData;
import com.elvatix.adunion.core.stat.AdStatReporter;
import com.elvatix.adunion.exception.AdErrors;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.LogUtils;
import com.elvatix.library.util.ThreadUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广点通插屏广告
 */

public class GdtInterstitial extends BaseInterstitial implements UnifiedInterstitialMediaListener {
    /**
     * Checked by name before any SDK call, so an app built without the GDT SDK gets a load failure
     * instead of a class loading error.
     */
    private static final String className = "com.qq.e.ads.interstitial2.UnifiedInterstitialAD";
    private Activity activity;
    private AdPosition adPosition;
    private UnifiedInterstitialAD interstitialAd;
    /**
     * True only from onADReceive until the next show, onNoAD or loadAd; show reads it to refuse an
     * ad that has not arrived or was already shown.
     */
    private AtomicBoolean loaded = new AtomicBoolean(false);

    @Override
    public void loadInterstitial(Activity activity, final AdPosition adPosition, OnAuInterstitialAdListener adListener) {
        // Listener and position are set before the SDK check so that the missing-SDK failure still
        // reaches the caller's listener.
        callback.setListener(adListener);
        callback.setAdPosition(adPosition);
        if (ClassUtils.isClassNotExists(className)) {
            callback.onInterstitialLoadFailed(AdErrors.getAdLoadFailedMessage("Interstitial", AdErrors.getPlatformNoAd(className)));
            return;
        }
        // loadAd and the reload after a close both read these fields, so they must be set before
        // loadAd runs.
        this.adPosition = adPosition;
        this.activity = activity;
        loadAd();

    }

    protected void loadAd() {
        // Looks up the appId for the position's platform; adPosition must already be set, so
        // loadAd is only valid after loadInterstitial has stored it.
        final PlatformData adData = AdConfig.getPlatformData(adPosition.platformName);
        // Any previous ad is closed and destroyed so that each load starts from a new SDK object
        // with its own listener.
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
        // Cleared before the request so that show reports not ready until onADReceive arrives for
        // the new ad.
        loaded.set(false);
        if (interstitialAd == null) {
            interstitialAd = new UnifiedInterstitialAD(activity, adData.appId, adPosition.positionId, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    LogUtils.i("GdtInterstitial", "onADReceive");
                    callback.onInterstitialLoaded();
                    loaded.set(true);
                    // 广告准备完毕，为视频模式广告注册视频回调
                    if (interstitialAd.getAdPatternType() == 2) {
                        interstitialAd.setMediaListener(GdtInterstitial.this);
                    }
                }

                @Override
                public void onVideoCached() {
                    // do nothing
                }

                @Override
                public void onNoAD(AdError adError) {
                    // A null error only clears the flag; no failure is sent to the listener in
                    // that case.
                    if (adError != null) {
                        callback.onInterstitialLoadFailed(AdErrors.getAdLoadFailedMessage("Interstitial", adError.getErrorCode(), adError.getErrorMsg()));
                    }
                    loaded.set(false);
                }

                @Override
                public void onADOpened() {
                    LogUtils.i("GdtInterstitial", "onADReceive");
                }

                @Override
                public void onADExposure() {
                    LogUtils.i("GdtInterstitial", "onADReceive");
                }

                @Override
                public void onADClicked() {
                    callback.onInterstitialClicked();
                }

                @Override
                public void onADLeftApplication() {
                    LogUtils.i("GdtInterstitial", "onADReceive");
                }

                @Override
                public void onADClosed() {
                    // The reload is posted to the main thread and builds a new ad object from the
                    // stored activity and position; its request is counted again in the stats.
                    callback.onInterstitialClosed();
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            loadAd();
                        }
                    });
                }
            });
        }
        // Video options are applied before loadAD so that they take effect for this request.
        configureVideo();
        interstitialAd.loadAD();
        // Each request is counted here, including the automatic reload after every close.
        AdStatReporter.statAdRequestEvent(adPosition, AdType.INTERSTITIAL);
    }

    // 以下是配置视频广告的属性
    private void configureVideo() {
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayMuted(true) // 设置音频
                .setAutoPlayPolicy(1) // 设置自动播放
                .build();
        interstitialAd.setVideoOption(option);
        interstitialAd.setMinVideoDuration(5);
        interstitialAd.setMaxVideoDuration(30);
        interstitialAd.setVideoPlayPolicy(1); //控制视频的播放
    }

    @Override
    public void show() {
        // The SDK check is repeated because show can be called without a successful
        // loadInterstitial.
        if (ClassUtils.isClassNotExists(className)) {
            callback.onInterstitialLoadFailed(AdErrors.getAdLoadFailedMessage("Interstitial", AdErrors.getPlatformNoAd(className)));
            return;
        }
        if (interstitialAd != null && loaded.get()) {
            interstitialAd.show();// 展示广告
            // Cleared right after showing, so a second show before the next onADReceive reports
            // "AD not ready now!".
            loaded.set(false);
        } else {
            // The not-ready case uses the load-failed callback, as do onNoAD and video errors in
            // this class.
            callback.onInterstitialLoadFailed(AdErrors.getAdLoadFailedMessage("Interstitial", "AD not ready now!"));
        }
    }

    @Override
    public void onDestroy() {
        // Releases the SDK ad; the field keeps its reference.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    // video

    @Override
    public void onVideoInit() {
        LogUtils.i("GdtInterstitial", "onADReceive");
    }

    @Override
    public void onVideoLoading() {
        LogUtils.i("GdtInterstitial", "onADReceive");
    }

    @Override
    public void onVideoReady(long videoDuration) {
        LogUtils.i("GdtInterstitial", "onADReceive");
    }

    @Override
    public void onVideoStart() {
        LogUtils.i("GdtInterstitial", "onADReceive");
    }

    @Override
    public void onVideoPause() {
        LogUtils.i("GdtInterstitial", "onADReceive");
    }

    @Override
    public void onVideoComplete() {
        LogUtils.i("GdtInterstitial", "onADReceive");
    }

    @Override
    public void onVideoError(AdError adError) {
        // Reached only for video-pattern ads, since this object is set as media listener only in
        // that case.
        callback.onInterstitialLoadFailed(AdErrors.getAdLoadFailedMessage("Interstitial", adError.getErrorCode(), adError.getErrorMsg()));
    }

    @Override
    public void onVideoPageOpen() {
        LogUtils.i("GdtInterstitial", "onADReceive");
    }

    @Override
    public void onVideoPageClose() {
        LogUtils.i("GdtInterstitial", "onADReceive");
    }

}
