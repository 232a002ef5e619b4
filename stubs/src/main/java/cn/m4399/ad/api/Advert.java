/*
 * Stand-in, not the real 4399 media SDK: only the members this library calls, see README.
 */
package cn.m4399.ad.api;

import android.app.Activity;

import com.elvatix.stubs.StandIn;

/**
 * show plays the video to the end and the user closes it.
 */
public class Advert {

    public void show(Activity activity, final VideoAdListener listener) {
        StandIn.post(() -> {
            listener.onAdImpressed();
            listener.onVideoPlayStart();
            listener.onVideoPlayCompleted();
            listener.onAdDismissed();
        });
    }
}
