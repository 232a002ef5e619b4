/*
 * Stand-in, not the real 4399 media SDK: only the members this library calls, see README.
 */
package cn.m4399.ad.api;

/**
 * Override the events of interest.
 */
public abstract class VideoAdListener {

    public void onAdImpressed() {
    }

    public void onAdDismissed() {
    }

    public void onAdClicked() {
    }

    public void onAdError(String message) {
    }

    public void onVideoPlayStart() {
    }

    public void onVideoPlayCompleted() {
    }
}
