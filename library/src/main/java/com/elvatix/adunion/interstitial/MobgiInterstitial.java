/*
 * Wraps the Mobgi interstitial. loadInterstitial makes one MobgiInterstitialAd and reports loaded
 * at once, with no request sent. Whether an ad exists is checked only in show, through isReady for
 * the position. show counts the request, shows the ad, and passes click, display, dismiss and
 * error events to the shared callback.
 */
package com.elvatix.adunion.interstitial;

import android.app.Activity;

import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.stat.AdStatReporter;
import com.elvatix.adunion.exception.AdErrors;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.CheckUtils;
import com.mobgi.MobgiInterstitialAd;

/**
 * 摩天轮插屏广告
 */

public class MobgiInterstitial extends BaseInterstitial {

    private static final String className = "com.mobgi.MobgiInterstitialAd";
    private MobgiInterstitialAd mobgiAd;
    private AdPosition adPosition;
    private Activity activity;

    @Override
    public void loadInterstitial(Activity activity, AdPosition adPosition, OnAuInterstitialAdListener adListener) {
        callback.setListener(adListener);
        callback.setAdPosition(adPosition);
        if (ClassUtils.isClassNotExists(className)) {
            callback.onInterstitialLoadFailed(AdErrors.getAdLoadFailedMessage("Interstitial", AdErrors.getPlatformNoAd(className)));
            return;
        }
        this.adPosition = adPosition;
        this.activity = activity;
        // The ad object is made once and kept across calls, so it stays bound to the first
        // activity; later activities are only passed to show.
        if (mobgiAd == null) {
            mobgiAd = new MobgiInterstitialAd(activity);
        }
        // Loaded is reported without any SDK request, so the listener receives it even when no ad
        // is ready yet.
        callback.onInterstitialLoaded();
    }

    @Override
    public void show() {
        if (ClassUtils.isClassNotExists(className)) {
            callback.onInterstitialLoadFailed(AdErrors.getAdLoadFailedMessage("Interstitial", AdErrors.getPlatformNoAd(className)));
            return;
        }
        // A null mobgiAd short-circuits before adPosition is read, so calling show before
        // loadInterstitial takes the not-ready path.
        if (CheckUtils.checkObjectNotNull(mobgiAd) && mobgiAd.isReady(adPosition.positionId)) {
            // The request stat is sent at show time, because load makes no request.
            AdStatReporter.statAdRequestEvent(adPosition, AdType.INTERSTITIAL);
            mobgiAd.show(activity, adPosition.positionId, new MobgiInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    callback.onInterstitialClicked();
                }

                @Override
                public void onAdDisplayed() {
                    // Display fires onInterstitialLoaded a second time, together with the show
                    // stat.
                    callback.onInterstitialLoaded();
                    AdStatReporter.statAdShowEvent(adPosition, AdType.INTERSTITIAL);
                }

                @Override
                public void onAdDismissed() {
                    callback.onInterstitialClosed();
                }

                @Override
                public void onAdError(int code, String msg) {
                    callback.onInterstitialLoadFailed(AdErrors.getAdLoadFailedMessage("Interstitial", code, msg));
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
