/*
 * Stand-in, not a real SDK: the helper the ad platform SDK stand-ins in stubs/ share.
 */
package com.elvatix.stubs;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Ads load on the main looper, for a non-empty position id, once the platform is initialised.
 */
public final class StandIn {
    public static final int NO_AD_CODE = 5004;
    public static final int NOT_INITIALIZED_CODE = 4001;

    private StandIn() { }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * @return null when an ad loads, else the failure message.
     */
    public static String failure(boolean initialized, String positionId) {
        if (!initialized) {
            return "sdk not initialized";
        }
        if (positionId == null || positionId.isEmpty()) {
            return "no ad for an empty position id";
        }
        return null;
    }

    public static int code(boolean initialized) {
        return initialized ? NO_AD_CODE : NOT_INITIALIZED_CODE;
    }

    /**
     * A plain labelled placeholder for an ad's view.
     */
    public static TextView placeholder(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setMinHeight(100);
        return view;
    }
}
