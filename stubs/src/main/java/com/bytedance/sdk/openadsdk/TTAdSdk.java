/*
 * Stand-in, not the real ByteDance (TouTiao) ad SDK: only the members this library calls, see README.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * The platform answers no ad before init.
 */
public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static volatile boolean initialized;

    private TTAdSdk() { }

    public static void init(Context context, String appId) {
        initialized = appId != null && !appId.isEmpty();
    }

    static boolean isInitialized() {
        return initialized;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
