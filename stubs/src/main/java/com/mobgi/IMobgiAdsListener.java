/*
 * Stand-in, not the real Mobgi SDK: only the members this library calls, see README.
 */
package com.mobgi;

public interface IMobgiAdsListener {
    void onAdsReady(String adId);

    void onAdsPresent(String adId);

    void onAdsClick(String adId);

    void onAdsDismissed(String adId, MobgiAds.FinishState finishState);

    void onAdsFailure(String adId, MobgiAdsError error, String message);
}
