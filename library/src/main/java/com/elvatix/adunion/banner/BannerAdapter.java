package com.elvatix.adunion.banner;

import android.app.Activity;
import android.view.View;

import com.elvatix.adunion.ads.banner.api.BannerApi;
import com.elvatix.adunion.ads.base.AdPlatformAdapter;
import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.model.AdPositionMeta;
import com.elvatix.adunion.core.stat.AdStatReporter;
import com.elvatix.adunion.exception.AdErrors;
import com.elvatix.adunion.listener.OnAuBannerAdListener;
import com.elvatix.library.util.AdLogUtils;

import java.lang.ref.WeakReference;

/**
 * banner adapter.
 */
class BannerAdapter extends AdPlatformAdapter {

    /** log tag.*/
    private static final String TAG = BannerAdapter.class.getSimpleName();
    /** activity's weak ref. */
    private WeakReference<Activity> activityRef;

    /** banner listener. */
    private BannerListener listener;

    /**
     * constructor.
     * @param positionMeta positionMeta.
     */
    public BannerAdapter(AdPositionMeta positionMeta) {
        // adPositionMeta, adPosition and the retry counters come from the base class.
        super(positionMeta);
    }

    /**
     * load banner ad
     * @param activity activity.
     * @param l ad listener.
     */
    public void loadBanner(Activity activity, OnAuBannerAdListener l) {
        // Replaced on every load; callbacks from an earlier load use the field, so they reach the
        // newest listener.
        activityRef = new WeakReference<>(activity);
        listener = new BannerListener(l);

        // meta can be null here even though BannerManager checks its own lookup.
        if (adPositionMeta == null) {
            listener.onBannerFailed("Can not load ad,please check the posId is correct");
            return;
        }

        // start load.
        if (findTargetPlatform()) {
            // Loads the position chosen by findTargetPlatform.
            requestAd(adPosition);
        } else {
            listener.onBannerFailed("Not found the target ad platform");
        }
    }

    @Override
    protected void requestAd(final AdPosition position) {
        BannerApi bannerApi = BannerFactory.getInstance().createApi(position);
        if (bannerApi == null) {
            // A missing API goes straight to the caller without trying the next platform.
            listener.onBannerFailed(AdErrors.getNoPlatformFound(position.platformName));
            return;
        }
        // statistics.
        AdStatReporter.statAdRequestEvent(position, AdType.BANNER);
        // load banner ad.
        if (activityRef != null && activityRef.get() != null) {
            Activity activity = activityRef.get();
            bannerApi.loadBanner(activity, position, new OnAuBannerAdListener() {
                @Override
                public void onBannerLoaded(View view) {
                    listener.onBannerLoaded(view);
                    // Reset on success, so later failures count again from zero.
                    retryCount = 0;
                    AdLogUtils.successLog(TAG, position);
                }

                @Override
                public void onBannerFailed(String errorMsg) {
                    retryCount++;
                    // Logs both the adapter's current position and the one that failed; they can
                    // differ after retryNextPlatform.
                    AdLogUtils.failedLog(TAG, retryCount, BannerAdapter.this.adPosition, position, errorMsg);
                    // With maxRetryCount 3, the first two failures try the next platform; the third
                    // reports to the listener and resets the count.
                    if (retryCount >= maxRetryCount) {
                        listener.onBannerFailed(errorMsg);
                        retryCount = 0;
                    } else {
                        retryNextPlatform();
                    }
                }

                @Override
                public void onBannerClicked() {
                    listener.onBannerClicked();
                }

                @Override
                public void onBannerClosed() {
                    listener.onBannerClosed();
                }
            });
        }
    }
}
