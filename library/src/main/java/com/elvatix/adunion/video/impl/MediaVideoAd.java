/*
 * Adapts another video SDK through a loader and advert pair. preloadVideoAd builds one AdLoader,
 * configured with the position id and a load listener, and then calls load. A successful load
 * stores the returned Advert. show later plays that advert with a per-show listener that forwards
 * impression, click, completion, error and dismissal to the dispatcher. Dismissal schedules the
 * next load on the main thread.
 */
package com.elvatix.adunion.video.impl;

import android.app.Activity;

import cn.m4399.ad.advert.abs.AbsRewardedVideoAd;
import cn.m4399.ad.api.AdLoader;
import cn.m4399.ad.api.Advert;
import cn.m4399.ad.api.VideoAdListener;

import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.exception.AdErrors;
import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.listener.OnAuVideoAdListener;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.LogUtils;
import com.elvatix.library.util.ThreadUtils;

public class MediaVideoAd extends BaseVideoAd {

    /**
     * 媒体视频广告加载器
     */
    private AdLoader adLoader;
    /**
     * 广告数据对象
     */
    private Advert advert;

    /**
     * This class name is probed at run time to tell whether the SDK is on the classpath.
     */
    public static final String CLASS_NAME = "cn.m4399.ad.api.AdLoader";

    @Override
    public void preloadVideoAd(Activity activity, final PlatformData platformData, OnAuVideoAdListener videoAdListener) {
        this.dispatcher.setListener(videoAdListener);
        this.dispatcher.setPlatformData(platformData);

        if (ClassUtils.isClassNotExists(CLASS_NAME)) {
            dispatcher.onVideoAdFailed(AdErrors.getPlatformNoAd(CLASS_NAME));
            return;
        }

        // The loader is created once, so later preloads reuse the first position id and only
        // reload.
        if (null == adLoader) {
            adLoader = new AdLoader().withPrototype(new AbsRewardedVideoAd.Prototype().withUnitId(platformData.positionId)).withListener(new AdLoader.Listener() {
                @Override
                public void onAdLoaded(Advert ad) {
                    // Holding the advert is what makes show possible; until the first load
                    // succeeds, show reports not ready.
                    advert = ad;
                    dispatcher.onVideoAdLoaded();
                }

                @Override
                public void onAdLoadFailed(String message) {
                    LogUtils.i("MediaVideoAd", message);
                    dispatcher.onVideoAdFailed(message);
                }
            });
        }
        adLoader.load();
    }

    @Override
    public void show(Activity activity, final PlatformData platformData) {
        // Only a missing advert is checked here. The field keeps the last loaded advert until the
        // next onAdLoaded replaces it.
        if (null == advert ) {
            dispatcher.onVideoAdFailed("AD not ready now!");
            return;
        }
        //Advert广告对象进行广告视频的控制
        advert.show(activity, new VideoAdListener() {
            @Override
            public void onAdImpressed() {
                // Each override calls super first, so the SDK base listener's own handling runs
                // before the event is forwarded.
                super.onAdImpressed();
                dispatcher.onVideoAdShow();
            }

            @Override
            public void onAdDismissed() {
                super.onAdDismissed();
                dispatcher.onVideoAdClosed();

                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reloads and records a request, so a new advert can replace the one just
                        // dismissed.
                        adLoader.load();
                        StatReporter.statAdRequestEvent(platformData, AdType.VIDEO);
                    }
                });
            }

            // Forwards clicks to the dispatcher, which records the click stat.
            public void onAdClicked() {
                dispatcher.onVideoAdClicked();
            }

            @Override
            public void onAdError(String message) {
                super.onAdError(message);
                dispatcher.onVideoAdFailed(message);
            }

            @Override
            public void onVideoPlayStart() {
                super.onVideoPlayStart();
            }

            @Override
            public void onVideoPlayCompleted() {
                super.onVideoPlayCompleted();
                dispatcher.onVideoAdComplete();
            }
        });
    }
}
