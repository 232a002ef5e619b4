package com.elvatix.library.util;

import com.elvatix.adunion.core.model.AdPosition;

/**
 * Logs the outcome of an ad platform request.
 */
public final class AdLogUtils {

    private AdLogUtils() { }

    public static void successLog(String tag, AdPosition position) {
        LogUtils.i(tag, "ad load success, " + position);
    }

    /**
     * @param current the position the adapter is on now.
     * @param failed the position that failed.
     */
    public static void failedLog(String tag, int failCount, AdPosition current, AdPosition failed, String errorMsg) {
        LogUtils.i(tag, "ad load failed " + failCount + " time(s), " + errorMsg
                + ", failed: " + failed + ", current: " + current);
    }
}
