/*
 * Stand-in, not the real 4399 media SDK: only the members this library calls, see README.
 */
package cn.m4399.ad.api;

import android.content.Context;

/**
 * The platform answers no ad before init.
 */
public final class MobileAds {
    private static volatile boolean initialized;

    private MobileAds() { }

    public static void init(Context context, String appId) {
        initialized = appId != null && !appId.isEmpty();
    }

    static boolean isInitialized() {
        return initialized;
    }
}
