/*
 * Stand-in, not the real Mintegral SDK: only the members this library calls, see README.
 */
package com.mintegral.msdk.out;

import android.content.Context;

/**
 * The platform answers no ad before init.
 */
public final class MTGSdk {
    private static volatile boolean initialized;

    private MTGSdk() { }

    public static void init(Context context, String appId, String appKey) {
        initialized = appId != null && !appId.isEmpty();
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
