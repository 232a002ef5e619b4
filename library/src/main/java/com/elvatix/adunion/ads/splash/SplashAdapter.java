/*
 * Drives one splash unit across the platforms listed in its meta, loading into a container the
 * caller gives. loadSplash keeps a weak reference to the activity, the container and the listener,
 * picks the first position, and requestAd gets that platform's splash API from SplashFactory and
 * loads through a wrapping listener. A failure moves to the next position until maxRetryCount
 * failures in a row, then the caller hears the last reason. Unlike the interstitial adapter,
 * success is counted on exposure, each attempt reports its own request stat here, and there is no
 * ready flag.
 */
package com.elvatix.adunion.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.ads.base.AdPlatformAdapter;
import com.elvatix.adunion.ads.splash.api.SplashAdApi;
import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.model.AdPositionMeta;
import com.elvatix.adunion.core.stat.AdStatReporter;
import com.elvatix.adunion.exception.AdErrors;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.elvatix.adunion.splash.SplashFactory;
import com.elvatix.library.util.AdLogUtils;

import java.lang.ref.WeakReference;

/**
 * splash adapter: loads the unit into the container on its platforms, the next one on failure.
 */
class SplashAdapter extends AdPlatformAdapter {
    /** log tag.*/
    private static final String TAG = SplashAdapter.class.getSimpleName();
    /** activity's weak ref. */
    private WeakReference<Activity> activityRef;
    /** the container of the splash. */
    private ViewGroup container;
    /** the caller's listener. */
    private OnAuSplashAdListener listener;
    /** the platform adapter of the last request. */
    private SplashAdApi splashApi;

    SplashAdapter(AdPositionMeta positionMeta) {
        super(positionMeta);
    }

    void loadSplash(Activity activity, ViewGroup container, OnAuSplashAdListener l) {
        activityRef = new WeakReference<>(activity);
        this.container = container;
        listener = l;
        if (findTargetPlatform()) {
            requestAd(adPosition);
        } else {
            listener.onSplashLoadFailed("Not found the target ad platform");
        }
    }

    @Override
    protected void requestAd(final AdPosition position) {
        // Kept in a field so onDestroy can reach the API of the latest attempt.
        splashApi = SplashFactory.getInstance().createApi(position);
        if (splashApi == null) {
            listener.onSplashLoadFailed(AdErrors.getNoPlatformFound(position.platformName));
            return;
        }
        // A collected activity ends loading at once, without trying another platform.
        Activity activity = activityRef.get();
        if (activity == null) {
            listener.onSplashLoadFailed("Activity is null");
            return;
        }
        // statistics.
        AdStatReporter.statAdRequestEvent(position, AdType.SPLASH);
        // Every attempt, retries included, counts one request stat first.
        splashApi.loadSplash(activity, container, position, new OnAuSplashAdListener() {
            @Override
            public void onSplashExposure() {
                // The failure count resets only on exposure, so a dismissal or click does not
                // affect it.
                retryCount = 0;
                AdLogUtils.successLog(TAG, position);
                listener.onSplashExposure();
            }

            @Override
            public void onSplashDismissed() {
                listener.onSplashDismissed();
            }

            @Override
            public void onSplashLoadFailed(String reason) {
                retryCount++;
                AdLogUtils.failedLog(TAG, retryCount, adPosition, position, reason);
                // With maxRetryCount 3 and positions A, B, C: A, B and C each fail once (counts 1,
                // 2, 3), and on the third failure the caller gets C's reason and the count returns
                // to 0.
                if (retryCount >= maxRetryCount) {
                    listener.onSplashLoadFailed(reason);
                    retryCount = 0;
                } else {
                    retryNextPlatform();
                }
            }

            @Override
            public void onSplashClicked() {
                listener.onSplashClicked();
            }
        });
    }

    /**
     * Destroys only the API of the most recent attempt.
     */
    void onDestroy() {
        if (splashApi != null) {
            splashApi.onDestroy();
        }
    }
}
