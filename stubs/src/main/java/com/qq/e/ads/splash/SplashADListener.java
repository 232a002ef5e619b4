/*
 * Stand-in, not the real GDT SDK: only the members this library calls, see README.
 */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError adError);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    /**
     * Only the newer form of the SDK calls it.
     */
    default void onADLoaded(long expireTimestamp) {
    }
}
