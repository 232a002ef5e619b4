/*
 * Callbacks for a native ad: load with its view, error, exposure, click and close.
 */
package com.elvatix.adunion.listener;

import android.view.View;

public interface AuNativeAdListener {
    void onNativeAdLoaded(View view);

    void onNativeAdError(String reason);

    void onNativeAdExposure();

    void onNativeAdClicked();

    void onNativeAdClosed();
}
