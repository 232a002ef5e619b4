package com.elvatix.adunion.core.data;

import com.elvatix.adunion.core.config.AdConfig;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.model.AdPositionMeta;

/**
 * Builds the platform data the platform classes take from the config.
 */
public class PlatformDataRegistry {

    /**
     * The data of the unit's first platform, or null when the config has no such unit.
     */
    public static PlatformData getPlatformData(String adType, String unitId) {
        AdPositionMeta meta = AdConfig.getAdPositionMeta(adType, unitId);
        if (meta == null || meta.adPositionList.isEmpty()) {
            return null;
        }
        return getPlatformData(meta.adPositionList.get(0));
    }

    /**
     * The position's channel name and ids, with its platform's app id and secret.
     */
    public static PlatformData getPlatformData(AdPosition position) {
        PlatformData data = new PlatformData();
        data.name = position.platformName;
        data.positionId = position.positionId;
        data.auPosId = position.auPositionId;
        com.elvatix.adunion.core.model.PlatformData platform = AdConfig.getPlatformData(position.platformName);
        if (platform != null) {
            data.appId = platform.appId;
            data.appSecret = platform.appSecret;
        }
        return data;
    }
}
