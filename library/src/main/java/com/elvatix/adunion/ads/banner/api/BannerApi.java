package com.elvatix.adunion.ads.banner.api;

import android.app.Activity;

import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.OnAuBannerAdListener;

/**
 * a platform's banner api.
 */
public interface BannerApi {

    /**
     * load a banner of the position and report through the listener.
     */
    void loadBanner(Activity activity, AdPosition adPosition, OnAuBannerAdListener l);
}
