package com.elvatix.adunion.exception;

/**
 * the error messages of ad loads.
 */
public final class AdErrors {

    private AdErrors() { }

    /**
     * @param className the platform sdk class that is missing.
     */
    public static String getPlatformNoAd(String className) {
        return "No ad: the platform sdk is missing, class " + className + " not found";
    }

    /**
     * @param platformName the platform id that has no ad class.
     */
    public static String getNoPlatformFound(String platformName) {
        return "No ad platform found for platform " + platformName;
    }

    /**
     * @param adType the ad kind, e.g. "Banner".
     */
    public static String getAdLoadFailedMessage(String adType, String message) {
        return adType + " ad load failed: " + message;
    }

    public static String getAdLoadFailedMessage(String adType, int code, String message) {
        return adType + " ad load failed: code " + code + ", " + message;
    }
}
