package com.elvatix.adunion.ads.splash.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.OnAuSplashAdListener;

/**
 * 开屏广告适配器Api
 */
public interface SplashAdApi {

    /**
     * Loads the position's splash into container and reports results through listener.
     */
    void loadSplash(Activity activity, ViewGroup container, AdPosition position, OnAuSplashAdListener listener);

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
