/*
 * Forwards normalized video ad events to one app listener while recording statistics. Each event
 * is logged and its stat reported against the current platform data on the calling thread; the
 * listener call is then posted to the main thread, where the listener is read and null-checked at
 * run time. A completed flag links two events: onVideoAdComplete sets it, and onVideoAdClosed
 * reads and resets it, so a close without completion is reported as not completed. setListener and
 * setPlatformData must be called before events fire; otherwise the stat calls receive null and the
 * listener calls are skipped.
 */
package com.elvatix.adunion.video.impl;

import android.util.Log;

import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.listener.OnAuVideoAdListener;
import com.elvatix.library.util.ThreadUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 事件回调：判断顺序：platform、proxy listener
 */

public class VideoAdCallbackDispatcher implements OnAuVideoAdListener {

    /**
     * Each adapter's preload replaces this listener. The posted runnables read it when they run,
     * so a listener set in between receives earlier events.
     */
    private OnAuVideoAdListener listener;
          private PlatformData platformData;
          /**
           * Set by a completion and consumed by the next close, so it spans one playback.
           */
          protected AtomicBoolean completed = new AtomicBoolean(false);

    public void setListener(OnAuVideoAdListener listener) {
        this.listener = listener;
    }

    public void setPlatformData(PlatformData platformData) {
        this.platformData = platformData;
    }

    @Override
    public void onVideoAdLoaded() {
        // A load records no stat here; adapters record ad requests themselves when they reload.
        Log.i("au-video", "video ad loaded");

        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoAdLoaded();
                }
            }
        });
    }

    @Override
    public void onVideoAdShow() {
        Log.i("au-video", "video ad show");
        StatReporter.statAdShowEvent(platformData, AdType.VIDEO);

        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoAdShow();
                }
            }
        });
    }

    @Override
    public void onVideoAdFailed(final String message) {
        Log.i("au-video", "video ad failed," + message);
        StatReporter.statAdVideoErrorEvent(platformData, AdType.VIDEO);

        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoAdFailed(message);
                }
            }
        });
    }

    @Override
    public void onVideoAdClicked() {
        Log.i("au-video", "video ad clicked");
        StatReporter.statAdClickEvent(platformData, AdType.VIDEO);

        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoAdClicked();
                }
            }
        });
    }

    @Override
    public void onVideoAdClosed() {
        Log.i("au-video", "video ad closed");

        //用户关闭视频广告时,通过completed判断是否完成了视频广告的播放
        if (!completed.get()) {
            StatReporter.statAdVideoNotCompleteEvent(platformData, AdType.VIDEO);
        }
        // Reset after each close so the next playback starts as not completed. For example,
        // complete then close reports nothing, while close alone reports not completed.
        completed.set(false);

        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoAdClosed();
                }
            }
        });
    }

    @Override
    public void onVideoAdComplete() {
        Log.i("au-video", "video ad complete");
        completed.set(true);

        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoAdComplete();
                }
            }
        });
    }
}
