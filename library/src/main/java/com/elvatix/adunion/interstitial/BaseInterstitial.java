package com.elvatix.adunion.interstitial;

import com.elvatix.adunion.mediation.interstitial.api.AdLifecycle;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <代码功能说明>the implementations of different interstitial platform should
 * extends from this class, to manage the third platform ad view's life cycle
 * </代码功能说明>
 *
 */

public abstract class BaseInterstitial implements AdLifecycle {
    /**
     * Subclasses set this to ignore load results that arrive after the ad was closed. It starts
     * false.
     */
    protected AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * true turns on click statistics in the callback.
     */
    protected InterstitialCallback callback = new InterstitialCallback(true);

    @Override
    public void onDestroy() {

    }
}
