/*
 * Callbacks for splash ad exposure, dismissal, load failure and click.
 */
package com.elvatix.adunion.listener;

public interface OnAuSplashAdListener {
    void onSplashExposure();

    void onSplashDismissed();

    void onSplashLoadFailed(String reason);

    void onSplashClicked();

}
