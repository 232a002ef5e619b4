/*
 * Stand-in, not the real Mobgi SDK: only the members this library calls, see README.
 */
package com.mobgi;

import android.content.Context;

/**
 * The platform answers no ad before init.
 */
public final class MobgiAds {
    private static volatile boolean initialized;

    private MobgiAds() { }

    public static void init(Context context, String appKey) {
        initialized = appKey != null && !appKey.isEmpty();
    }

    static boolean isInitialized() {
        return initialized;
    }

    public enum FinishState {
        COMPLETED, SKIPPED, ERROR
    }
}
