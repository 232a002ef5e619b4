/*
 * Stand-in, not the real 4399 media SDK: only the members this library calls, see README.
 */
package cn.m4399.ad.api;

import cn.m4399.ad.advert.abs.AbsRewardedVideoAd;

import com.elvatix.stubs.StandIn;

/**
 * Load answers later on the main looper: a failure before MobileAds init or for an empty unit id,
 * else a new Advert.
 */
public class AdLoader {
    private AbsRewardedVideoAd.Prototype prototype;
    private Listener listener;

    public AdLoader withPrototype(AbsRewardedVideoAd.Prototype prototype) {
        this.prototype = prototype;
        return this;
    }

    public AdLoader withListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void load() {
        StandIn.post(() -> {
            String failure = StandIn.failure(MobileAds.isInitialized(), prototype.getUnitId());
            if (failure != null) {
                listener.onAdLoadFailed(failure);
            } else {
                listener.onAdLoaded(new Advert());
            }
        });
    }

    public interface Listener {
        void onAdLoaded(Advert advert);

        void onAdLoadFailed(String message);
    }
}
