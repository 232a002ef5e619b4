package com.elvatix.adunion.core.config;

import com.elvatix.adunion.core.SdkContext;
import com.elvatix.adunion.core.model.AdPositionMeta;
import com.elvatix.adunion.core.model.PlatformData;
import com.elvatix.adunion.listener.OnAuInitListener;

/**
 * the sdk's config: requested at init, then asked for units and platforms.
 */
public final class AdConfig {

    private AdConfig() { }

    /**
     * keep the app id for the stats and request the config.
     */
    public static void initConfig(String appId, OnAuInitListener listener) {
        SdkContext.setAppId(appId);
        ConfigInitializer.initConfig(appId, listener);
    }

    public static AdPositionMeta getAdPositionMeta(String adType, String unitId) {
        return ChannelConfig.getAdPositionMeta(adType, unitId);
    }

    public static PlatformData getPlatformData(String platform) {
        return ChannelConfig.getPlatformData(platform);
    }
}
