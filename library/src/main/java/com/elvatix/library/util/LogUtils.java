/*
 * Wraps android.util.Log so nothing is printed until setDebug(true) is called, because the flag
 * starts false.
 */
package com.elvatix.library.util;

import android.util.Log;

/**
 * Logging that prints only when debug is set.
 */
public final class LogUtils {
    /**
     * Volatile, so a change made on one thread is seen by logging on every other thread.
     */
    private static volatile boolean debug;

    private LogUtils() { }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, msg);
        }
    }
}
