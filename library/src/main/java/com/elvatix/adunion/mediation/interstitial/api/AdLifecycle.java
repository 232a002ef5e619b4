/*
 * Contract each platform's interstitial ad fills in: loadInterstitial with an activity, a position
 * and a listener, then show and onDestroy.
 */
package com.elvatix.adunion.mediation.interstitial.api;

import android.app.Activity;

import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;

/**
 * a platform's interstitial ad: load, show and destroy.
 */
public interface AdLifecycle {

    void loadInterstitial(Activity activity, AdPosition adPosition, OnAuInterstitialAdListener adListener);

    void show();

    void onDestroy();
}
