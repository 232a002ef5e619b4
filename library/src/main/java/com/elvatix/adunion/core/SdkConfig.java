/*
 * Static holders for the application context and app id, which stay null until their setters run.
 * The package name reads as an empty string until a context is stored.
 */
package com.elvatix.adunion.core;

import android.content.Context;

public class SdkConfig {
    private static Context appContext;
    private static String appId;

    public static void initApplicationContext(Context context) {
        appContext = context;
    }

    public static Context getApplicationContext() {
        return appContext;
    }

    public static String getPackageName() {
        // Returns "" rather than failing when called before initApplicationContext.
        if (appContext == null) return "";
        return appContext.getPackageName();
    }

    public static String getSDKVersion() {
        return "1.1.6";
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }
}
