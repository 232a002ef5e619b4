/*
 * Maps platform names to interstitial class names in a static block, and createApi turns a
 * position into an ad object. It looks up the class for the position's platform and builds it by
 * reflection through AbstractFactory.instantiate, cached under the position's union key. Any
 * failure is caught and logged, and null is returned, which the adapter reports as no platform
 * found. Failures include a platform with no entry (Class.forName on a null name throws), a
 * missing class, or a constructor error. The single instance is created lazily by the holder class
 * on first getInstance.
 */
package com.elvatix.adunion.ads.interstitial;

import com.elvatix.adunion.ads.base.AbstractFactory;
import com.elvatix.adunion.core.constants.Platform;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.interstitial.GdtInterstitial;
import com.elvatix.adunion.interstitial.MintegralInterstitial;
import com.elvatix.adunion.interstitial.MobgiInterstitial;
import com.elvatix.adunion.interstitial.TouTiaoInterstitial;
import com.elvatix.adunion.mediation.interstitial.api.AdLifecycle;
import com.elvatix.library.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * the interstitial ad factory.
 */
public class InterstitialFactory extends AbstractFactory<AdLifecycle> {
    /** log tag. */
    private static final String TAG = "InterstitialFactory";
    /** platform & class map. */
    private static Map<String, String> platformClassNames = new HashMap<>();

    static {
        // Keys are Platform constants; a position whose platform is not among these four gets a
        // null class name and so a null ad object.
        platformClassNames.put(Platform.GDT, GdtInterstitial.class.getName());
        platformClassNames.put(Platform.LE_DOU, MobgiInterstitial.class.getName());
        platformClassNames.put(Platform.MOBVISTA, MintegralInterstitial.class.getName());
        platformClassNames.put(Platform.TOUTIAO, TouTiaoInterstitial.class.getName());
    }

    private InterstitialFactory() { }

    /** static holder. */
    private static class SingletonHolder {
        /**
         * The holder class idiom defers creation until getInstance first runs, with the JVM's
         * class initialization making it happen once.
         */
        public static final InterstitialFactory INSTANCE = new InterstitialFactory();
    }

    public static InterstitialFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public AdLifecycle createApi(AdPosition position) {
        AdLifecycle interstitial = null;
        try {
            String className = platformClassNames.get(position.platformName);
            // The cache key is the union key, not the class name, so two positions on the same
            // platform get separate objects while one position reuses its first object.
            interstitial = instantiate(position.getUnionKey(), className, AdLifecycle.class);
            LogUtils.i(TAG, "interstitial instantiate success");
        } catch (Exception e) {
            LogUtils.e(TAG, "interstitial instantiate failed," + e.getMessage());
        }
        return interstitial;
    }
}
