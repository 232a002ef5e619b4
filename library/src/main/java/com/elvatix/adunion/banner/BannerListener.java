/*
 * Wraps the caller's banner listener so each of the four banner events is logged at info level and
 * then handed on inside a Runnable posted to the main looper. The caller therefore gets every
 * banner callback on the main thread, even when the platform reports it from another thread. The
 * null check runs inside each Runnable, so a null listener only drops the callback and the log
 * line is still written.
 */
package com.elvatix.adunion.banner;

import android.view.View;

import com.elvatix.adunion.listener.OnAuBannerAdListener;
import com.elvatix.library.util.LogUtils;
import com.elvatix.library.util.ThreadUtils;

/**
 * forwards the banner events to the caller's listener on the main thread.
 */
class BannerListener implements OnAuBannerAdListener {
    private static final String TAG = "au-banner";
    /** the caller's listener, may be null. */
    private final OnAuBannerAdListener listener;

    BannerListener(OnAuBannerAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBannerLoaded(final View view) {
        LogUtils.i(TAG, "banner ad loaded");
        // The post happens even on the main thread, so the callback runs on a later looper turn,
        // after this method has returned.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBannerLoaded(view);
                }
            }
        });
    }

    @Override
    public void onBannerFailed(final String reason) {
        // The failure reason itself is the log message, not a fixed text.
        LogUtils.i(TAG, reason);
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBannerFailed(reason);
                }
            }
        });
    }

    @Override
    public void onBannerClicked() {
        LogUtils.i(TAG, "banner ad clicked");
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBannerClicked();
                }
            }
        });
    }

    @Override
    public void onBannerClosed() {
        LogUtils.i(TAG, "banner ad closed");
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBannerClosed();
                }
            }
        });
    }
}
