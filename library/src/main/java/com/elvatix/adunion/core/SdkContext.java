/*
 * Holds process-wide static state for the SDK: the application Context set by
 * initApplicationContext and the app id set by setAppId, both null until those setters run.
 */
package com.elvatix.adunion.core;

import android.content.Context;

public class SdkContext {
    private static Context applicationContext;
    private static String appId;

    public static void initApplicationContext(Context context) {
        applicationContext = context;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static String getPackageName() {
        // Falls back to an empty string before initApplicationContext has been called.
        if (applicationContext == null) {
            return "";
        }
        return applicationContext.getPackageName();
    }

    public static String getSDKVersion() {
        return "1.2.5";
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }
}
