/*
 * Stand-in, not the real ByteDance (TouTiao) ad SDK: only the members this library calls, see README.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.elvatix.stubs.StandIn;

/**
 * A labelled placeholder view: a click is passed on, a long click picks a dislike reason. Shown as
 * an interstitial, it is displayed and the user dismisses it.
 */
public class TTNativeExpressAd {
    private final View view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, String label) {
        view = StandIn.placeholder(context, label);
        view.setOnClickListener(v -> listener.onAdClicked(v, getInteractionType()));
        view.setOnLongClickListener(v -> {
            if (dislikeCallback != null) {
                dislikeCallback.onSelected(0, "not interested");
            }
            return true;
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setSlideIntervalTime(int intervalMs) {
    }

    /**
     * 2: opens in the browser; 4 would be an app download.
     */
    public int getInteractionType() {
        return 2;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void render() {
        StandIn.post(() -> listener.onRenderSuccess(view, 320, 50));
    }

    public void showInteractionExpressAd(Activity activity) {
        StandIn.post(() -> {
            listener.onAdShow(view, getInteractionType());
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
    }

    public void destroy() {
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
