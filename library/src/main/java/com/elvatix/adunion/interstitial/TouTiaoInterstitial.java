/*
 * Wraps the Toutiao express interstitial. loadInterstitial checks two SDK classes, creates a
 * TTAdNative for the activity and calls loadAd, which requests one express ad. The returned ad
 * replaces expressAd, gets its interaction listener and is rendered; loaded is reported only on
 * render success. show takes the ad's view off any parent and shows it over the stored activity.
 * Dismissing the ad removes its view and starts the next loadAd, so the wrapper reloads after
 * every close.
 */
package com.elvatix.adunion.interstitial;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.stat.AdStatReporter;
import com.elvatix.adunion.exception.AdErrors;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.CheckUtils;

import java.util.List;

/**
 * 头条插屏广告
 */

public class TouTiaoInterstitial extends BaseInterstitial {
    /**
     * Both class names are checked before TTAdSdk is touched, so a build without the SDK fails the
     * load instead of failing class loading.
     */
    private static final String adNativeClassName = "com.bytedance.sdk.openadsdk.TTAdNative";
    private static final String adManagerClassName = "com.bytedance.sdk.openadsdk.TTAdManager";
    private Activity activity;
    private TTAdNative adNative = null;
    private TTNativeExpressAd expressAd;
    private AdPosition adPosition;

    @Override
    public void loadInterstitial(Activity activity, final AdPosition adPosition, OnAuInterstitialAdListener adListener) {
        // Fields are set before the checks, so activity is stored even when the SDK is absent;
        // show still fails then, because expressAd stays null.
        this.adPosition = adPosition;
        this.activity = activity;
        callback.setListener(adListener);
        callback.setAdPosition(adPosition);

        if (ClassUtils.isClassNotExists(adManagerClassName)) {
            // Unlike the other failures, these go straight to adListener on the calling thread,
            // skipping the callback's log and main-thread post; a null adListener hears nothing.
            if (CheckUtils.checkObjectNotNull(adListener)) {
                adListener.onInterstitialLoadFailed(AdErrors.getAdLoadFailedMessage("Interstitial", AdErrors.getPlatformNoAd(adManagerClassName)));
            }
            return;
        }
        if (ClassUtils.isClassNotExists(adNativeClassName)) {
            if (CheckUtils.checkObjectNotNull(adListener)) {
                adListener.onInterstitialLoadFailed(AdErrors.getAdLoadFailedMessage("Interstitial", AdErrors.getPlatformNoAd(adNativeClassName)));

            }
            return;
        }
        // A new TTAdNative is made on every call, bound to the activity passed in now.
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
        loadAd(adPosition);
    }

    private void loadAd(final AdPosition adPosition) {
        // Counted before the SDK call, so a request is recorded even if the load then fails.
        AdStatReporter.statAdRequestEvent(adPosition, AdType.INTERSTITIAL);
        // One ad is asked for; 300x300 is the template view size and 640x640 the image size passed
        // to the SDK.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adPosition.positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                //期望模板广告view的size
                .setExpressViewAcceptedSize(300, 300)
                .setImageAcceptedSize(640, 640)
                .build();

        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                callback.onInterstitialLoadFailed(AdErrors.getAdLoadFailedMessage("Interstitial", code, message));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result is reported as a load failure.
                if (ads == null || ads.size() == 0) {
                    callback.onInterstitialLoadFailed(AdErrors.getAdLoadFailedMessage("Interstitial", "No ad returned"));
                    return;
                }
                // The previous ad is destroyed before it is replaced.
                if (expressAd != null) {
                    expressAd.destroy();
                }
                // Only the first ad in the list is used, matching setAdCount(1).
                expressAd = ads.get(0);
                // Listeners are bound before render so that onRenderSuccess and onRenderFail reach
                // the callback.
                bindListeners(expressAd);
                expressAd.render();
            }
        });
    }

    private void bindListeners(final TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                callback.onInterstitialClicked();
            }

            @Override
            public void onAdShow(View view, int type) {
                AdStatReporter.statAdShowEvent(adPosition, AdType.INTERSTITIAL);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                callback.onInterstitialLoadFailed(AdErrors.getAdLoadFailedMessage("Interstitial", code, msg));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Loaded is reported here, after rendering, not when the ad arrives in
                // onNativeExpressAdLoad.
                callback.onInterstitialLoaded();
            }

            @Override
            public void onAdDismiss() {
                callback.onInterstitialClosed();
                // The dismissed ad's view is detached from its parent; the null check covers a
                // view that has no parent.
                ViewGroup viewGroup = (ViewGroup) ad.getExpressAdView().getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(ad.getExpressAdView());
                }
                // Each dismiss starts the next load, which counts the request. expressAd keeps the
                // dismissed ad until the new one arrives.
                loadAd(adPosition);

            }
        });
        // The download listener is attached only for download-type ads, and each of its handlers
        // does nothing.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                // do nothing
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // do nothing
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                // do nothing
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                // do nothing
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                // do nothing
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                // do nothing
            }
        });
    }

    @Override
    public void show() {
        // Readiness here means an ad has arrived and an activity is stored; render success is not
        // checked.
        if (expressAd != null && activity != null) {
            ViewGroup viewGroup;

            // A view still attached from an earlier show is removed first, so it has no parent
            // when showInteractionExpressAd is called.
            if (expressAd.getExpressAdView().getParent() != null) {
                viewGroup = (ViewGroup) expressAd.getExpressAdView().getParent();
                viewGroup.removeView(expressAd.getExpressAdView());
            }
            expressAd.showInteractionExpressAd(activity);
        } else {
            callback.onInterstitialLoadFailed(AdErrors.getAdLoadFailedMessage("Interstitial", "AD not ready now!"));
        }
    }

    @Override
    public void onDestroy() {
        if (expressAd != null) {
            // Destroys the current ad but leaves the field set.
            expressAd.destroy();
        }
    }
}
