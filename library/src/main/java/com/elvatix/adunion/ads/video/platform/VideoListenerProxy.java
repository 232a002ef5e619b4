package com.elvatix.adunion.ads.video.platform;

import com.elvatix.adunion.listener.OnAuVideoAdListener;
import com.elvatix.adunion.mediation.common.AdListenerBase;

/**
 * Forwards the video events to the caller's listener. The platform classes' dispatcher has already
 * counted the stats and moved to the main thread.
 */
public class VideoListenerProxy extends AdListenerBase implements OnAuVideoAdListener {
    /**
     * The caller's listener, may be null.
     */
    private OnAuVideoAdListener listener;

    public void setListener(OnAuVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onVideoAdLoaded() {
        if (listener != null) {
            listener.onVideoAdLoaded();
        }
    }

    @Override
    public void onVideoAdShow() {
        if (listener != null) {
            listener.onVideoAdShow();
        }
    }

    @Override
    public void onVideoAdFailed(String reason) {
        if (listener != null) {
            listener.onVideoAdFailed(reason);
        }
    }

    @Override
    public void onVideoAdClicked() {
        if (listener != null) {
            listener.onVideoAdClicked();
        }
    }

    @Override
    public void onVideoAdClosed() {
        if (listener != null) {
            listener.onVideoAdClosed();
        }
    }

    @Override
    public void onVideoAdComplete() {
        if (listener != null) {
            listener.onVideoAdComplete();
        }
    }
}
