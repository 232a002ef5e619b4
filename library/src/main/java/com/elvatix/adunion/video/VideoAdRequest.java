/*
 * Drives video ad loading for one ad position meta, using platform fallback from
 * AdPlatformAdapter. loadVideo keeps the activity weakly, installs a fresh listener proxy and asks
 * the base class to pick a target platform. requestAd gets a platform adapter from VideoApiFactory
 * and preloads. Its callback marks readiness, then either passes a failure on or tries the next
 * platform until retryCount reaches maxRetryCount. show uses the last created adapter with the
 * platform data of currentPosition.
 */
package com.elvatix.adunion.video;

import android.app.Activity;

import com.elvatix.adunion.ads.base.AdPlatformAdapter;
import com.elvatix.adunion.ads.video.api.VideoAdApi;
import com.elvatix.adunion.ads.video.platform.VideoListenerProxy;
import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.core.data.PlatformDataRegistry;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.model.AdPositionMeta;
import com.elvatix.adunion.core.stat.AdStatReporter;
import com.elvatix.adunion.exception.AdErrors;
import com.elvatix.adunion.listener.OnAuVideoAdListener;
import com.elvatix.library.util.AdLogUtils;

import java.lang.ref.WeakReference;

/**
 * Video Ad Request
 */
public class VideoAdRequest extends AdPlatformAdapter {

    private static final String TAG = VideoAdRequest.class.getSimpleName();
    protected VideoAdApi adapter;
    /**
     * Held weakly; requestAd reports a failure once the activity has been collected.
     */
    private WeakReference<Activity> activityRef;
    private VideoListenerProxy listenerProxy = new VideoListenerProxy();
    private AdPosition currentPosition;
    public VideoAdRequest(AdPositionMeta adPositionMeta) {
        super(adPositionMeta);
    }

    public void loadVideo(Activity activity, OnAuVideoAdListener listener) {
        activityRef = new WeakReference<>(activity);
        // A new proxy on each load; requestAd later binds it to the position being tried.
        listenerProxy = new VideoListenerProxy();
        listenerProxy.setListener(listener);
        // A null meta means the posId had no configuration, so nothing is requested.
        if (null == adPositionMeta) {
            listenerProxy.onVideoAdFailed("Can not load ad,please check the posId is correct");
            return;
        }
        if (findTargetPlatform()) {
            requestAd(adPosition);
        } else {
            listenerProxy.onVideoAdFailed("Not found the target ad platform");
        }
    }

    @Override
    protected void requestAd(final AdPosition position) {
        listenerProxy.setAdPosition(position);
        // Saved so that show looks up platform data for the same position that was preloaded.
        currentPosition = position;
        // A null adapter means the factory knows no platform for this position, and the failure is
        // reported without retrying.
        adapter = VideoApiFactory.getInstance().createApi(position);
        if (null == adapter) {
            listenerProxy.onVideoAdFailed(AdErrors.getNoPlatformFound(position.platformName));
            return;
        }

        // The request statistic is recorded before the activity check, so a request counts even
        // when the activity is gone.
        AdStatReporter.statAdRequestEvent(position, AdType.VIDEO);
        if (null == activityRef || null == activityRef.get()) {
            listenerProxy.onVideoAdFailed("The parameter cannot be null");
            return;
        }

        final Activity activity = activityRef.get();
        adapter.preloadVideoAd(activity, PlatformDataRegistry.getPlatformData(position), new OnAuVideoAdListener() {
            @Override
            public void onVideoAdLoaded() {
                markReady();
                listenerProxy.onVideoAdLoaded();
                // Success resets the counter so the next load starts with a full set of retries.
                retryCount = 0;
                AdLogUtils.successLog(TAG, position);
            }

            @Override
            public void onVideoAdFailed(String error) {
                markNotReady();
                retryCount++;
                AdLogUtils.failedLog(TAG, retryCount, adPosition, position, error);
                // Example with maxRetryCount 3: the first and second failures call
                // retryNextPlatform, and the third sends the error to the listener and resets the
                // count to 0.
                if (retryCount >= maxRetryCount) {
                    listenerProxy.onVideoAdFailed(error);
                    retryCount = 0;
                } else {
                    retryNextPlatform();
                }
            }

            @Override
            public void onVideoAdShow() {
                listenerProxy.onVideoAdShow();
            }

            @Override
            public void onVideoAdClicked() {
                listenerProxy.onVideoAdClicked();
            }

            @Override
            public void onVideoAdClosed() {
                // A closed ad is used up, so readiness is cleared until another load succeeds.
                markNotReady();
                listenerProxy.onVideoAdClosed();
            }

            @Override
            public void onVideoAdComplete() {
                listenerProxy.onVideoAdComplete();
            }
        });
    }

    public void show(Activity activity) {
        // Only a missing adapter is reported here; readiness is not checked before showing.
        if (adapter != null) {
            adapter.show(activity, PlatformDataRegistry.getPlatformData(currentPosition));
        } else {
            listenerProxy.onVideoAdFailed("AD not ready now!");
        }
    }
}
