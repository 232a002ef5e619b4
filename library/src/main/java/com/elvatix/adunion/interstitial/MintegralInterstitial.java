/*
 * Wraps the Mintegral interstitial video handler. loadInterstitial builds a new handler for the
 * position, hooks its events to the shared callback and starts a load; show plays whatever the
 * handler holds. The inherited closed flag decides whether load results reach the listener. It is
 * cleared on each loadInterstitial and set after a close, in the same main-thread task that starts
 * a background reload. Results that arrive after that task are dropped until loadInterstitial is
 * called again.
 */
package com.elvatix.adunion.interstitial;

import android.app.Activity;

import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.stat.AdStatReporter;
import com.elvatix.adunion.exception.AdErrors;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.ThreadUtils;

/**
 * 米积分插屏广告
 */

public class MintegralInterstitial extends BaseInterstitial {
    /**
     * Checked by name so that an app without the Mintegral SDK gets a load failure rather than a
     * class loading error.
     */
    private static final String className = "com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler";
    private MTGInterstitialVideoHandler videoHandler;

    @Override
    public void loadInterstitial(Activity activity, final AdPosition adPosition, OnAuInterstitialAdListener adListener) {
        callback.setListener(adListener);
        callback.setAdPosition(adPosition);
        if (ClassUtils.isClassNotExists(className)) {
            callback.onInterstitialLoadFailed(AdErrors.getAdLoadFailedMessage("Interstitial", AdErrors.getPlatformNoAd(className)));
            return;
        }
        // Reset so that the load started below may report its result to the listener.
        closed.set(false);
        // A new handler is made on every call, and nothing here releases the previous one.
        videoHandler = new MTGInterstitialVideoHandler(activity, adPosition.positionId);
        videoHandler.setInterstitialVideoListener(new InterstitialVideoListener() {

            @Override
            public void onLoadSuccess(String unitId) {
                // do nothing
            }

            @Override
            public void onVideoLoadSuccess(String unitId) {
                // Results are dropped once closed is set; see onAdClose.
                if (closed.get()) return;
                callback.onInterstitialLoaded();
            }

            @Override
            public void onVideoLoadFail(String msg) {
                if (closed.get()) return;
                callback.onInterstitialLoadFailed(AdErrors.getAdLoadFailedMessage("Interstitial", msg));
            }

            @Override
            public void onVideoAdClicked(String unitId) {
                callback.onInterstitialClicked();
            }

            @Override
            public void onVideoComplete(String unitId) {
                // do nothing
            }

            @Override
            public void onEndcardShow(String unitId) {
                // do nothing
            }

            @Override
            public void onAdShow() {
                // Show events are counted here, while clicks are counted by the callback.
                AdStatReporter.statAdShowEvent(adPosition, AdType.INTERSTITIAL);
            }

            @Override
            public void onAdClose(boolean isCompleteView) {
                callback.onInterstitialClosed();
                // The reload and its request stat run on the main thread, and closed is set only
                // after load() has been called.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        videoHandler.load();
                        AdStatReporter.statAdRequestEvent(adPosition, AdType.INTERSTITIAL);
                        closed.set(true);
                    }
                });
            }

            @Override
            public void onShowFail(String msg) {
                // Show failures reuse the load-failed callback.
                callback.onInterstitialLoadFailed(AdErrors.getAdLoadFailedMessage("Interstitial", msg));
            }
        });
        videoHandler.load();
        AdStatReporter.statAdRequestEvent(adPosition, AdType.INTERSTITIAL);
    }

    @Override
    public void show() {
        if (ClassUtils.isClassNotExists(className)) {
            callback.onInterstitialLoadFailed(AdErrors.getAdLoadFailedMessage("Interstitial", AdErrors.getPlatformNoAd(className)));
            return;
        }
        // Only the handler's existence is checked here; whether a video is ready is left to the
        // handler's own show.
        if (videoHandler != null) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    videoHandler.show();
                }
            });
        } else {
            callback.onInterstitialLoadFailed(AdErrors.getAdLoadFailedMessage("Interstitial", "AD not ready now!"));
        }
    }

    @Override
    public void onDestroy() {

    }
}
