package com.elvatix.library.context;

import android.content.Context;

/**
 * Holds the application context for the library.
 */
public final class Ctx {
    private static Context appContext;

    private Ctx() { }

    /**
     * Keeps the application context, so an activity passed in is not retained.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
