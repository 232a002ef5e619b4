/*
 * Contract for a splash ad backend: loadSplash takes an activity, a container, platform data and a
 * listener, and five hooks mirror Activity lifecycle callbacks.
 */
package com.elvatix.adunion.ads.splash.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.listener.OnAuSplashAdListener;

/**
 * 开屏广告Api
 */
public interface SplashApi {

    void loadSplash(Activity activity, ViewGroup adContainer, PlatformData platformData, OnAuSplashAdListener listener);

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
