/*
 * Stand-in, not the real ByteDance (TouTiao) ad SDK: only the members this library calls, see README.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.elvatix.stubs.StandIn;

/**
 * A labelled placeholder view: shown once the listener is set, then the user skips it. A click on
 * it is passed on.
 */
public class TTSplashAd {
    private final View view;

    TTSplashAd(Context context, String label) {
        view = StandIn.placeholder(context, label);
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        view.setOnClickListener(v -> listener.onAdClicked(v, 2));
        StandIn.post(() -> {
            listener.onAdShow(view, 2);
            listener.onAdSkip();
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
