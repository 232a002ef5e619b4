/*
 * Stand-in, not the real GDT SDK: only the members this library calls, see README.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvatix.stubs.StandIn;

/**
 * A labelled placeholder of the ad's size: exposed when it is shown, a click is passed on, a long
 * click closes it.
 */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize adSize, String posId, final NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setLayoutParams(new ViewGroup.LayoutParams(adSize.getWidth(), adSize.getHeight()));
        addView(StandIn.placeholder(context, "GDT native " + posId));
        setOnClickListener(v -> listener.onADClicked(this));
        setOnLongClickListener(v -> {
            listener.onADClosed(this);
            return true;
        });
    }

    public void render() {
        StandIn.post(() -> listener.onRenderSuccess(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure(this);
    }

    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
