/*
 * Maps each supported platform name to a banner implementation class, then builds a BannerApi for
 * an ad position through the inherited instantiate helper. BannerAdapter asks the single shared
 * instance for an API before every request and treats a null result as "no platform found".
 */
package com.elvatix.adunion.banner;

import com.elvatix.adunion.ads.banner.api.BannerApi;
import com.elvatix.adunion.banner.impl.QqBannerApi;
import com.elvatix.adunion.banner.impl.TouTiaoBannerApi;
import com.elvatix.adunion.ads.base.AbstractFactory;
import com.elvatix.adunion.core.constants.Platform;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.library.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: the banner ad factory.
 */
public class BannerFactory extends AbstractFactory<BannerApi> {
    /** log tag. */
    private static final String TAG = "BannerFactory";
    /** platform & class map. */
    private static Map<String, String> platformClassNames = new HashMap<>();

    /**
     * Private, so the holder's instance is the only one.
     */
    private BannerFactory() { }

    static {
        // map the name & class name.
        platformClassNames.put(Platform.GDT, QqBannerApi.class.getName());
        platformClassNames.put(Platform.TOUTIAO, TouTiaoBannerApi.class.getName());
    }

    /** static holder. */
    private static class SingletonHolder {
        public static final BannerFactory INSTANCE = new BannerFactory();
    }

    /**
     * get the singleton instance.
     * @return the factory instance.
     */
    public static BannerFactory getInstance(){
        return SingletonHolder.INSTANCE;
    }

    @Override
    public BannerApi createApi(AdPosition position) {
        BannerApi bannerApi = null;
        try {
            // A platform name missing from the map gives a null class name, which is passed on
            // unchanged.
            String className = platformClassNames.get(position.platformName);
            bannerApi = instantiate(position.getUnionKey(), className, BannerApi.class);
            LogUtils.i(TAG, "banner instantiate success");
        } catch (Exception e) {
            LogUtils.e(TAG, "banner instantiate failed," + e.getMessage());
        }
        return bannerApi;
    }

}
