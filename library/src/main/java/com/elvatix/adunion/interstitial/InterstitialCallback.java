/*
 * Relays interstitial events from the platform wrappers to the app's OnAuInterstitialAdListener.
 * Each method logs under TAG on the caller's thread, then posts the listener call to the main
 * thread, so SDK callbacks from any thread reach the app on the main thread. A null listener turns
 * every event into a log-only no-op. Statistics are reported here only for clicks; the wrappers
 * count requests and shows themselves.
 */
package com.elvatix.adunion.interstitial;

import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.core.stat.AdStatReporter;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.adunion.mediation.common.AdListenerBase;
import com.elvatix.library.util.LogUtils;
import com.elvatix.library.util.ThreadUtils;

/**
 * callback for interstitial.
 * <p>
 * Usage:
 * 1. create a InterstitialCallback with statistics. InterstitialCallback callback = new InterstitialCallback(true);
 * 2. create a OnAuInterstitialAdListener. OnAuInterstitialAdListener listener = new OnAuInterstitialAdListener(){...}
 * 3. add the listener to the callback. callback.setListener(listener);
 * 4. give the callback to your third platform.
 * 5. forward the platform's events to the callback. e.g. callback.onInterstitialClicked();
 * </p>
 */
public class InterstitialCallback extends AdListenerBase implements OnAuInterstitialAdListener {
    private static final String TAG = "au4399-interstitial";
    /**
     * Read when each posted runnable runs, not when the event arrives, so whichever listener is
     * set at delivery time receives the event.
     */
    private OnAuInterstitialAdListener listener;

    public InterstitialCallback() {
        super();
    }

    /**
     * statEnabled is kept by AdListenerBase; BaseInterstitial passes true, so click stats are on
     * for every platform wrapper.
     */
    public InterstitialCallback(boolean statEnabled) {
        super(statEnabled);
    }

    public void setListener(OnAuInterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInterstitialLoaded() {
        LogUtils.i(TAG, "Interstitial ad loaded");
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialLoaded();
                }
            }
        });
    }

    @Override
    public void onInterstitialLoadFailed(final String reason) {
        // The reason text itself is logged, so the log line carries the error message built by
        // AdErrors.
        LogUtils.i(TAG, reason);
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialLoadFailed(reason);
                }
            }
        });

    }

    @Override
    public void onInterstitialClicked() {
        LogUtils.i(TAG, "Interstitial ad clicked");
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialClicked();
                    // Click stats are sent only when a listener is set and stats are enabled,
                    // using the adPosition stored through setAdPosition; with no listener the
                    // click is not counted.
                    if (statEnabled) {
                        AdStatReporter.statAdClickEvent(adPosition, AdType.INTERSTITIAL);
                    }

                }
            }
        });

    }

    @Override
    public void onInterstitialClosed() {
        LogUtils.i(TAG, "Interstitial ad closed");
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialClosed();
                }
            }
        });
    }

}
