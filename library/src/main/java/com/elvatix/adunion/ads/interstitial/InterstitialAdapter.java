/*
 * Drives one interstitial unit across the platforms listed in its meta. loadInterstitial keeps a
 * weak reference to the activity and the caller's listener, picks the first position, and
 * requestAd gets that platform's ad object from InterstitialFactory and loads it through a
 * wrapping listener. A load failure moves to the next position, wrapping round, until
 * maxRetryCount failures in a row, then the caller hears of the last one. The inherited ready flag
 * is set on load and cleared on a new request, on failure and on show, so each load can be shown
 * once.
 */
package com.elvatix.adunion.ads.interstitial;

import android.app.Activity;

import com.elvatix.adunion.ads.base.AdPlatformAdapter;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.model.AdPositionMeta;
import com.elvatix.adunion.exception.AdErrors;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.adunion.mediation.interstitial.api.AdLifecycle;
import com.elvatix.library.util.AdLogUtils;

import java.lang.ref.WeakReference;

/**
 * interstitial adapter: loads the unit on its platforms, the next one on failure.
 */
class InterstitialAdapter extends AdPlatformAdapter {
    /** log tag.*/
    private static final String TAG = InterstitialAdapter.class.getSimpleName();
    /** activity's weak ref. */
    private WeakReference<Activity> activityRef;
    /** the caller's listener. */
    private OnAuInterstitialAdListener listener;
    /** the platform ad of the last request. */
    private AdLifecycle interstitial;

    InterstitialAdapter(AdPositionMeta positionMeta) {
        super(positionMeta);
    }

    void loadInterstitial(Activity activity, OnAuInterstitialAdListener l) {
        activityRef = new WeakReference<>(activity);
        listener = l;
        if (findTargetPlatform()) {
            requestAd(adPosition);
        } else {
            listener.onInterstitialLoadFailed("Not found the target ad platform");
        }
    }

    @Override
    protected void requestAd(final AdPosition position) {
        // Cleared first so that show, called while this request is still loading, refuses instead
        // of showing an older ad.
        markNotReady();
        // The factory caches by the position's union key, so asking again for the same position
        // returns the same object.
        interstitial = InterstitialFactory.getInstance().createApi(position);
        if (interstitial == null) {
            listener.onInterstitialLoadFailed(AdErrors.getNoPlatformFound(position.platformName));
            return;
        }
        // If the activity has been collected the caller is told at once, without trying another
        // platform.
        Activity activity = activityRef.get();
        if (activity == null) {
            listener.onInterstitialLoadFailed("Activity is null");
            return;
        }
        // the platform classes count the request and show stats; the callback they wrap posts to
        // the main thread.
        interstitial.loadInterstitial(activity, position, new OnAuInterstitialAdListener() {
            @Override
            public void onInterstitialLoaded() {
                markReady();
                retryCount = 0;
                AdLogUtils.successLog(TAG, position);
                listener.onInterstitialLoaded();
            }

            @Override
            public void onInterstitialLoadFailed(String reason) {
                markNotReady();
                retryCount++;
                AdLogUtils.failedLog(TAG, retryCount, adPosition, position, reason);
                // With maxRetryCount 3 and positions A and B: A fails (count 1, try B), B fails
                // (2, try A), A fails (3), the caller hears the reason and the count goes back to
                // 0.
                if (retryCount >= maxRetryCount) {
                    listener.onInterstitialLoadFailed(reason);
                    retryCount = 0;
                } else {
                    retryNextPlatform();
                }
            }

            @Override
            public void onInterstitialClicked() {
                listener.onInterstitialClicked();
            }

            @Override
            public void onInterstitialClosed() {
                listener.onInterstitialClosed();
            }
        });
    }

    /**
     * Works once per load: markNotReady comes before show, so a second call reports "AD not ready
     * now!" through the load-failed callback.
     */
    void show() {
        if (interstitial != null && isReady()) {
            markNotReady();
            interstitial.show();
        } else {
            listener.onInterstitialLoadFailed("AD not ready now!");
        }
    }

    /**
     * Only the platform ad of the most recent request is destroyed.
     */
    void onDestroy() {
        if (interstitial != null) {
            interstitial.onDestroy();
        }
    }
}
