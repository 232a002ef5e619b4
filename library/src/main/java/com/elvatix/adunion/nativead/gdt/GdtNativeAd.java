/*
 * Loads a template-rendered native ad through the GDT NativeExpressAD SDK and relays its callbacks
 * to an AuNativeAdListener. preload stores the listener and platform data, builds the
 * NativeExpressAD once, and requests one ad. The SDK then calls onADLoaded or onNoAD on this
 * object. onADLoaded keeps the first view, renders it and hands it to the listener, while exposure
 * and click callbacks also send stat events tagged NATIVE_AD.
 */
package com.elvatix.adunion.nativead.gdt;

import android.app.Activity;

import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.nativead.api.NativeAdApi;
import com.elvatix.adunion.exception.AdErrors;
import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.listener.AuNativeAdListener;
import com.elvatix.adunion.model.NativeAdSize;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.LogUtils;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 广点通模板渲染接入类
 */
public class GdtNativeAd implements NativeAdApi, NativeExpressAD.NativeExpressADListener {

    private NativeExpressAD expressAd;
    private NativeExpressADView adView;

    /**
     * Replaced on each preload; every callback checks it for null.
     */
    private AuNativeAdListener listener;
    private PlatformData platformData;

    @Override
    public void preload(Activity activity, PlatformData platformData, NativeAdSize nativeAdSize, AuNativeAdListener listener) {
        this.listener = listener;
        this.platformData = platformData;
        // If the GDT SDK class is missing at runtime, the listener gets the
        // AdErrors.getPlatformNoAd error and nothing is created.
        if (ClassUtils.isClassNotExists("com.qq.e.ads.nativ.NativeExpressAD")) {
            if (listener != null) {
                listener.onNativeAdError(AdErrors.getPlatformNoAd("com.qq.e.ads.nativ.NativeExpressAD"));
            }
            return;
        }

        // 默认全宽、高度自适应
        ADSize adSize = new ADSize(-1, -2);
        if (nativeAdSize != null) {
            // For example, a size of 300 by 200 gives ADSize(300, 200) in place of the default.
            adSize = new ADSize(nativeAdSize.getWidth(), nativeAdSize.getHeight());
        }

        //获取广告位id
        String gdtPosId = platformData.positionId;
        String gdtPlatformId = platformData.appId;

        // The SDK object is created only on the first preload. Later calls reuse it with the first
        // activity, size and ids even if new ones are passed, while listener and platformData are
        // still updated.
        if (expressAd == null) {
            expressAd = new NativeExpressAD(activity, adSize, gdtPlatformId, gdtPosId, this);
        }

        load();
    }

    /**
     * Requests one ad; does nothing until preload has created expressAd.
     */
    public void load() {
        if (expressAd != null) {
            expressAd.loadAD(1);
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        LogUtils.i("GdtNativeExpressAd", "ad size = " + (list != null ? list.size() : 0));
        if (list != null && list.size() > 0) {
            // Destroys the view from an earlier load before replacing it, so at most one view is
            // held.
            if (adView != null) {
                adView.destroy();
            }
            // Only the first view is used. An empty or null list is reported as an error.
            adView = list.get(0);
            adView.render();
            // The view is passed on right after render() is called, without waiting for
            // onRenderSuccess or onRenderFail.
            if (listener != null) {
                listener.onNativeAdLoaded(adView);
            }
        } else if (listener != null) {
            listener.onNativeAdError("native ad load empty");
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        LogUtils.i("GdtNativeExpressAd", "onRenderFail");
        if (listener != null) {
            listener.onNativeAdError("native ad render fail");
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        LogUtils.i("GdtNativeExpressAd", "onRenderSuccess");
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        LogUtils.i("GdtNativeExpressAd", "onADExposure");

        // Both the listener call and the show stat are skipped when no listener is set; the click
        // handler follows the same rule.
        if (listener != null) {
            listener.onNativeAdExposure();

            StatReporter.statAdShowEvent(platformData, AdType.NATIVE_AD);
        }
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        LogUtils.i("GdtNativeExpressAd", "onADClicked");

        if (listener != null) {
            listener.onNativeAdClicked();

            StatReporter.statAdClickEvent(platformData, AdType.NATIVE_AD);
        }
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        LogUtils.i("GdtNativeExpressAd", "onADClosed");
        if (listener != null) {
            listener.onNativeAdClosed();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        LogUtils.i("GdtNativeExpressAd", "onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
        LogUtils.i("GdtNativeExpressAd", "onADOpenOverlay");
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
        LogUtils.i("GdtNativeExpressAd", "onADCloseOverlay");
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.i("GdtNativeExpressAd", "onNoAD : " + (adError != null ? adError.getErrorMsg() : null));
        if (listener != null) {
            // A null adError yields the fixed fallback text in place of the SDK message.
            listener.onNativeAdError(String.format("native ad load fail, %s", (adError != null ? adError.getErrorMsg() : "未知错误")));
        }

    }

    @Override
    public void onAdDestroy() {
        // Only the current view is destroyed; expressAd, listener and platformData stay set, so
        // preload can run again on the same SDK object.
        if (adView != null) {
            adView.destroy();
        }

    }
}
