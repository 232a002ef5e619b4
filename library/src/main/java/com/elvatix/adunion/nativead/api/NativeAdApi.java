/*
 * Contract for a native ad backend: preload fetches an ad sized by NativeAdSize and reports
 * through the listener, and onAdDestroy is the release hook.
 */
package com.elvatix.adunion.nativead.api;

import android.app.Activity;

import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.listener.AuNativeAdListener;
import com.elvatix.adunion.model.NativeAdSize;

/**
 * 原生广告Api
 */
public interface NativeAdApi {

    public void preload(Activity activity, PlatformData platformData, NativeAdSize nativeAdSize, AuNativeAdListener listener);

    void onAdDestroy();
}
