package com.elvatix.adunion.splash;

import com.elvatix.adunion.ads.base.AbstractFactory;
import com.elvatix.adunion.ads.splash.api.SplashAdApi;
import com.elvatix.adunion.core.constants.Platform;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.splash.platform.ByteDanceSplashAdapter;
import com.elvatix.adunion.splash.platform.GdtSplashAdapter;
import com.elvatix.adunion.splash.platform.MobgiSplashAdapter;
import com.elvatix.library.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 开屏广告Api工厂
 */
public class SplashFactory extends AbstractFactory<SplashAdApi> {
    private static final String logTag = SplashFactory.class.getSimpleName();

    /**
     * Maps AdPosition.platformName to the adapter class instantiate loads: "1" to
     * GdtSplashAdapter, "2" to MobgiSplashAdapter and "5" to ByteDanceSplashAdapter. Other names
     * find no class name.
     */
    private static Map<String, String> adClassNames;

    static {
        adClassNames = new HashMap<>();
        adClassNames.put(Platform.GDT, GdtSplashAdapter.class.getName());
        adClassNames.put(Platform.LE_DOU, MobgiSplashAdapter.class.getName());
        adClassNames.put(Platform.TOUTIAO, ByteDanceSplashAdapter.class.getName());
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

    @Override
    public SplashAdApi createApi(AdPosition position) {
        SplashAdApi splashApi = null;
        // Instantiation failures, an unmapped platform among them, are logged and yield null.
        // They are never thrown.
        try {
            splashApi = instantiate(position.getUnionKey(), adClassNames.get(position.platformName), SplashAdApi.class);
            LogUtils.i(logTag, "splash instantiate success");

        } catch (Exception e) {
            LogUtils.e(logTag, "splash instantiate failed," + e.getMessage());
        }

        return splashApi;
    }
}
