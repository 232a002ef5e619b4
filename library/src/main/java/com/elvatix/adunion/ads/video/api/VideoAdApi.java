package com.elvatix.adunion.ads.video.api;

import android.app.Activity;

import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.listener.OnAuVideoAdListener;

/**
 * 激励视频广告Api
 */
public interface VideoAdApi {

    /**
     * Loads a video of the platform's position and reports through videoAdListener.
     */
    void preloadVideoAd(Activity activity, PlatformData platformData, OnAuVideoAdListener videoAdListener);

    /**
     * Shows the loaded video; failures come back through the preload's listener.
     */
    void show(Activity activity, PlatformData platformData);
}
