/*
 * Loads a banner through the com.qq.e UnifiedBannerView and turns that SDK's callbacks into
 * OnAuBannerAdListener calls. startLoad checks the activity and that the SDK class is present,
 * then builds a fresh view and calls loadAD. The view reports back to this object, which is
 * registered as its listener. The listener and activity fields are overwritten on each load, so
 * callbacks go to the latest caller.
 */
package com.elvatix.adunion.banner.impl;

import android.app.Activity;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvatix.adunion.core.config.AdConfig;
import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.core.model.PlatformData;
import com.elvatix.adunion.core.stat.AdStatReporter;
import com.elvatix.adunion.exception.AdErrors;
import com.elvatix.adunion.listener.OnAuBannerAdListener;
import com.elvatix.library.util.CheckUtils;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.ThreadUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/**
 * qq banner api implementation.
 */
public class QqBannerApi extends BaseBannerApi implements UnifiedBannerADListener {
    /** banner view class name. */
    private static final String BANNER_VIEW_CLASS_NAME = "com.qq.e.ads.banner2.UnifiedBannerView";

    /** banner view instance. */
    private UnifiedBannerView bannerView = null;

    /** activity. */
    private Activity activity;

    /** ad listener.*/
    private OnAuBannerAdListener listener;

    @Override
    protected void startLoad(OnAuBannerAdListener l) {
        this.activity = getValidActivity();
        this.listener = l;
        if (activity == null) {
            l.onBannerFailed(AdErrors.getAdLoadFailedMessage(
                    "Banner", "Activity is null"));
            return;
        }
        // check library is exist.
        if (ClassUtils.isClassNotExists(BANNER_VIEW_CLASS_NAME)) {
            if (CheckUtils.checkObjectNotNull(l)) {
                l.onBannerFailed(AdErrors.getAdLoadFailedMessage(
                        "Banner", AdErrors.getPlatformNoAd(BANNER_VIEW_CLASS_NAME)));
            }
           return;
        }
        // create and load.
        createBannerView().loadAD();
    }

    /**
     * create the banner view instance.
     * @return the banner view instance.
     */
    private UnifiedBannerView createBannerView() {
        // remove and destroy the previous banner view.
        if (bannerView != null) {
            // The old view is detached from its container and destroyed before it is replaced, so
            // each instance keeps at most one live view.
            if (bannerView.getParent() != null) {
                ((ViewGroup)bannerView.getParent()).removeView(bannerView);
            }
            bannerView.destroy();
        }
        // create instance.
        PlatformData platform = AdConfig.getPlatformData(adPosition.platformName);
        // The app id comes from the platform's configured data and the position id from the ad
        // position being loaded.
        bannerView = new UnifiedBannerView(activity, platform.appId,
                adPosition.positionId, this);
        bannerView.setRefresh(0);
        return bannerView;
    }

    /**
     * create layout for banner container.
     * @return the layout params.
     */
    private FrameLayout.LayoutParams createLayoutParams() {
        // banner size.
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return new FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4F));
    }

    // region : UnifiedBannerListener implements.

    @Override
    public void onNoAD(AdError error) {
        // A null error produces no failure callback.
        if (error == null) {
            return;
        }
        // banner failed.
        if (CheckUtils.checkObjectNotNull(listener)) {
            listener.onBannerFailed(AdErrors.getAdLoadFailedMessage(
                    "Banner", error.getErrorCode(), error.getErrorMsg()));
        }
    }

    @Override
    public void onADReceive() {
        // The runnable is posted to the main thread and reads bannerView when it runs, so it hands
        // over the current field value. The show statistic is sent only when a listener is set.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (CheckUtils.checkObjectNotNull(listener)) {
                    listener.onBannerLoaded(bannerView);
                    // statistics.
                    AdStatReporter.statAdShowEvent(adPosition, AdType.BANNER);
                }
            }
        });

    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADClosed() {
        if (CheckUtils.checkObjectNotNull(listener)) {
            listener.onBannerClosed();
        }
    }

    @Override
    public void onADClicked() {
    }

    /**
     * Clicks are reported here, not in onADClicked, which is empty. The listener's onBannerClicked
     * and the click statistic fire only when the SDK reports that the user left the app.
     */
    @Override
    public void onADLeftApplication() {
        // callback listener.
        if (CheckUtils.checkObjectNotNull(listener)) {
            listener.onBannerClicked();
            // statistics.
            AdStatReporter.statAdClickEvent(adPosition, AdType.BANNER);
        }
    }

    @Override
    public void onADOpenOverlay() {
    }

    @Override
    public void onADCloseOverlay() {
    }

    // endregion : UnifiedBannerListener implements.
}
