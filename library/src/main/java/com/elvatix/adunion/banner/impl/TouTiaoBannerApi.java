/*
 * Loads a banner through the TTAdSdk express ad API and maps its callbacks onto
 * OnAuBannerAdListener. startLoad checks the activity and two SDK classes, creates a TTAdNative
 * for that activity and requests one express ad. The load callback keeps the first ad and binds
 * click, render and dislike listeners, plus download listeners for download ads, then calls
 * render. A banner counts as loaded only when rendering succeeds. Failures come from three places:
 * the request error, an empty result and a render failure.
 */
package com.elvatix.adunion.banner.impl;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.stat.AdStatReporter;
import com.elvatix.adunion.exception.AdErrors;
import com.elvatix.adunion.listener.OnAuBannerAdListener;
import com.elvatix.library.util.CheckUtils;
import com.elvatix.library.util.ClassUtils;

import java.util.List;

/**
 * toutiao banner api implementation.
 */
public class TouTiaoBannerApi extends BaseBannerApi {
    /** ad native class name. */
    private static final String adNativeClassName = "com.bytedance.sdk.openadsdk.TTAdNative";
    /** ad manager class name. */
    private static final String adManagerClassName = "com.bytedance.sdk.openadsdk.TTAdManager";

    /** the ad listener.*/
    private OnAuBannerAdListener listener;

    /** the ad native instance.*/
    private TTAdNative adNative = null;

    /** the express ad instance.*/
    private TTNativeExpressAd expressAd;

    @Override
    protected void startLoad(OnAuBannerAdListener l) {
        // Callbacks read this field, so they reach whichever listener the latest load set, even
        // for an ad requested earlier.
        this.listener = l;
        Activity activity = getValidActivity();
        if (activity == null) {
            l.onBannerFailed(AdErrors.getAdLoadFailedMessage("Banner", "Activity is null"));
            return;
        }
        // check library.
        if (ClassUtils.isClassNotExists(adManagerClassName)) {
            if (CheckUtils.checkObjectNotNull(l)) {
                String error = AdErrors.getPlatformNoAd(adManagerClassName);
                l.onBannerFailed(AdErrors.getAdLoadFailedMessage("Banner", error));
            }
            return;
        }
        if (ClassUtils.isClassNotExists(adNativeClassName)) {
            if (CheckUtils.checkObjectNotNull(l)) {
                String error = AdErrors.getPlatformNoAd(adNativeClassName);
                l.onBannerFailed(AdErrors.getAdLoadFailedMessage("Banner", error));
            }
            return;
        }
        // get the ad native.
        adNative = TTAdSdk.getAdManager().createAdNative(activity);

        // load express ad.
        loadExpressAd(adPosition, activity);
    }

    /**
     * load express ad.
     * @param position ad position.
     * @param activity host activity.
     */
    private void loadExpressAd(AdPosition position, final Activity activity) {
        // The slot asks for exactly one ad, which is why only the first list entry is used later.
        // The express view size, 320 by 50, and the image size, 640 by 100, share the same 32:5
        // proportion.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(position.positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                //期望模板广告view的size,单位dp
                .setExpressViewAcceptedSize(320, 50)
                .setImageAcceptedSize(640, 100)
                .build();
        // Results arrive through this listener; nothing reaches the caller until one of its
        // methods runs.
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Request errors pass on the SDK's numeric code and message.
                if (CheckUtils.checkObjectNotNull(listener)) {
                    listener.onBannerFailed(AdErrors.getAdLoadFailedMessage("Banner", code, msg));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result is reported as a banner failure.
                if (ads == null || ads.size() == 0) {
                    if (CheckUtils.checkObjectNotNull(listener)) {
                        listener.onBannerFailed(AdErrors.getAdLoadFailedMessage("Banner", "No ad returned"));
                    }
                    return;
                }
                // The previous ad is destroyed before it is replaced.
                if (expressAd != null) {
                    expressAd.destroy();
                }
                // Any further entries in the list are ignored, and a later load replaces this ad.
                expressAd = ads.get(0);
                // 设置轮播间隔时间，30秒
                expressAd.setSlideIntervalTime(30 * 1000);
                // bind interaction.
                bindInteraction(activity, expressAd);
                //主动调用模板广告渲染接口
                expressAd.render();
            }
        });
    }

    /**
     * bind banner interaction.
     * @param activity host activity.
     * @param expressAd nativeExpressAd.
     */
    private void bindInteraction(Activity activity, final TTNativeExpressAd expressAd) {
        // onRenderSuccess is where the caller gets the view and the show statistic is sent.
        // onRenderFail is reported as a load failure with the SDK's code and message.
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                // The click statistic is sent only when a listener is set, the same as the show
                // statistic in onRenderSuccess.
                if (CheckUtils.checkObjectNotNull(listener)) {
                    listener.onBannerClicked();
                    // statistics.
                    AdStatReporter.statAdClickEvent(adPosition, AdType.BANNER);
                }
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                if (CheckUtils.checkObjectNotNull(listener)) {
                    listener.onBannerFailed(AdErrors.getAdLoadFailedMessage("Banner", code, msg));
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (CheckUtils.checkObjectNotNull(listener)) {
                    // The view handed over is the rendered view supplied by the SDK, not the
                    // express ad object itself.
                    listener.onBannerLoaded(view);
                    // statistics.
                    AdStatReporter.statAdShowEvent(adPosition, AdType.BANNER);
                }
            }
        });
        // dislike interaction
        bindDislike(activity, expressAd);
        // Non-download ads return here after the dislike binding. Only download-type ads get the
        // download listener, and all of its callbacks do nothing.
        if (expressAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        // bind the app download listener
        expressAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

        });
    }

    /**
     * bind banner dislike interaction.
     * @param activity host activity.
     * @param expressAd express ad.
     */
    private void bindDislike(Activity activity, TTNativeExpressAd expressAd) {
        // The callback is tied to the activity passed to the load. onCancel leaves the banner in
        // place and sends nothing.
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                // 用户选择不喜欢原因后，回调关闭
                if (CheckUtils.checkObjectNotNull(listener)) {
                    listener.onBannerClosed();
                }
            }

            @Override
            public void onCancel() {
            }

        });
    }

}
