/*
 * Callbacks for the load, load failure, click and close of an interstitial.
 */
package com.elvatix.adunion.listener;

/**
 * 插屏广告监听器
 */

public interface OnAuInterstitialAdListener {
    void onInterstitialLoaded();

    void onInterstitialLoadFailed(String reason);

    void onInterstitialClicked();

    void onInterstitialClosed();

}
