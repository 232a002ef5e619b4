package com.elvatix.adunion.splash;

import com.elvatix.adunion.ads.base.AbstractAdApiFactory;
import com.elvatix.adunion.ads.splash.api.SplashApi;
import com.elvatix.adunion.splash.impl.GdtSplashAd;
import com.elvatix.adunion.splash.impl.MobgiSplashLoader;
import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.core.data.PlatformDataRegistry;
import com.elvatix.library.util.LogUtils;
import com.elvatix.library.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 开屏广告Api工厂
 */
public class SplashFactory extends AbstractAdApiFactory<SplashApi> {
    private static final String logTag = SplashFactory.class.getSimpleName();

    /**
     * Maps PlatformData.name to the class newApiInstance loads: "1" to GdtSplashAd and "2" to
     * MobgiSplashLoader. Other names find no class name.
     */
    private static Map<String, String> adClassNames;

    static {
        adClassNames = new HashMap<>();
        adClassNames.put("1", GdtSplashAd.class.getName());
        adClassNames.put("2", MobgiSplashLoader.class.getName());
    }

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and exactly once.
     */
    private static class Holder {
        public static final SplashFactory INSTANCE = new SplashFactory();
    }

    private SplashFactory() {
    }

    public static SplashFactory getInstance() {
        return Holder.INSTANCE;
    }

    public SplashApi createApi(String adPlaceId) {
        // Returns null for an empty id or for an id with no platform data under "2".
        if (StringUtils.isEmpty(adPlaceId) || null == getPlatformData(adPlaceId)) {
            return null;
        }
        PlatformData platformData =  getPlatformData(adPlaceId);

        SplashApi splashApi = null;
        // Instantiation failures are logged and yield null. They are never thrown.
        try {
            splashApi =  newApiInstance(adPlaceId, adClassNames.get(platformData.name), SplashApi.class);
            LogUtils.e(logTag, "splash instantiate success");

        } catch (Exception e) {
            LogUtils.e(logTag, "splash instantiate failed," + e.getMessage());
        }

        return splashApi;
    }

    @Override
    protected PlatformData getPlatformData(String adPlaceId) {
        return PlatformDataRegistry.getPlatformData("2", adPlaceId);
    }
}
