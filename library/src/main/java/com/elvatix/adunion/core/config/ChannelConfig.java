/*
 * Parses the config's data object into two static lookup tables: per-platform credentials keyed by
 * platform code, and per-ad-type logical positions mapped to their channel positions. Only apply
 * fills them: it empties the tables, reads platforms from the channels object, reads positions
 * from the adInfo object, then passes the credentials map to PlatformSdkInitializer. The getters
 * read the same ConcurrentHashMaps, so lookups made before apply, or for keys absent from the
 * config, return null.
 */
package com.elvatix.adunion.core.config;

import android.util.Log;

import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.core.data.AdPositionRegistry;
import com.elvatix.adunion.core.constants.Platform;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.model.AdPositionMeta;
import com.elvatix.adunion.core.model.PlatformData;
import com.elvatix.adunion.platform.init.PlatformSdkInitializer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class ChannelConfig {
    private static final String CHANNELS_KEY = "channels";
    private static final String AD_INFO_KEY = "adInfo";
    private static final String CHANNEL_APP_ID_KEY = "channelAppId";
    private static final String CHANNEL_SECRET_KEY = "channelSecret";
    private static final String CHANNEL_POS_ID_KEY = "channelPosId";
    private static final String CHANNEL_KEY = "channel";

    /**
     * <adType_auPositionId, AdPositionMeta>，逻辑广告位对应的各渠道广告位
     */
    private static Map<String, AdPositionMeta> adPositionMetas = new ConcurrentHashMap<>();

    /**
     * <platform, PlatformData>，对应渠道的appId和appSecret
     */
    private static Map<String, PlatformData> platformDataMap = new ConcurrentHashMap<>();

    /**
     * 解析配置
     */
    protected static void apply(JSONObject data) {
        // Clearing first means a second apply replaces the previous config rather than merging
        // with it.
        reset();
        parsePlatforms(data.optJSONObject(CHANNELS_KEY));
        parseAdPositions(data.optJSONObject(AD_INFO_KEY));
        // Runs after both parses, so the initializer receives the freshly filled credentials map.
        PlatformSdkInitializer.initSDK(platformDataMap);
    }

    /**
     * 清除所有的配置信息
     */
    private static void reset() {
        AdPositionRegistry.clearAdPosition();
        adPositionMetas.clear();
        platformDataMap.clear();
    }

    /**
     * 解析各个渠道的信息
     */
    private static void parsePlatforms(JSONObject platformsObject) {
        if (platformsObject == null) {
            return;
        }
        // Only the platform codes listed in Platform are looked up; any other key under channels
        // is ignored.
        String[] platforms = Platform.getPlatforms();
        for (String platform : platforms) {
            JSONObject platformData = platformsObject.optJSONObject(platform);

            if (platformData != null) {
                // optString yields an empty string when a key is missing, so a platform entry
                // without credentials is still stored.
                String channelAppId = platformData.optString(CHANNEL_APP_ID_KEY);
                String channelSecret = platformData.optString(CHANNEL_SECRET_KEY);
                PlatformData data = new PlatformData(platform, channelAppId, channelSecret);
                platformDataMap.put(platform, data);
                Log.i("apiservice", "platformData name=" + data.name + ", appId=" + data.appId);
            }
        }
    }

    /**
     * 解析广告位信息
     */
    private final static void parseAdPositions(JSONObject adInfoObject) {
        if (adInfoObject == null) {
            return;
        }
        // Each ad type code from AdType is tried as a key of adInfo; types absent there are
        // skipped in parseChannels.
        String[] adTypes = AdType.getAdTypes();
        for (String adType : adTypes) {
            parseChannels(adType, adInfoObject);
        }
    }

    /**
     * 解析渠道id
     */
    private static void parseChannels(String adType, JSONObject adInfoObject) {
        JSONObject adReleaseObject = adInfoObject.optJSONObject(adType);
        if (adReleaseObject == null) {
            return;
        }
        // Each key of the ad-type object is a logical position id whose value should be an array
        // of channel entries; non-array values are skipped.
        Iterator ite = adReleaseObject.keys();
        while (ite.hasNext()) {
            String auPositionId = String.valueOf(ite.next());
            JSONArray channelArray = adReleaseObject.optJSONArray(auPositionId);
            if (channelArray == null) {
                continue;
            }
            int channelSize = channelArray.length();
            List<AdPosition> adPositionList = new ArrayList<>();
            // An empty array stores nothing for that position, since the put happens inside this
            // loop.
            for (int j = 0; j < channelSize; j++) {
                JSONObject obj = channelArray.optJSONObject(j);
                Log.i("apiservice", String.format("channelJson = auPosId =%s, platform = %s, position= %s", auPositionId, obj.opt(CHANNEL_KEY), obj.opt(CHANNEL_POS_ID_KEY)));

                String platformName = obj.optString(CHANNEL_KEY);
                String channelPositionId = obj.optString(CHANNEL_POS_ID_KEY);
                AdPosition adPosition = new AdPosition(platformName, channelPositionId, auPositionId);
                adPositionList.add(adPosition);

                // The meta is re-put after every entry but wraps the same growing list, so once
                // the loop ends the stored meta holds all channels in array order.
                String key = buildKey(adType, auPositionId);
                adPositionMetas.put(key, new AdPositionMeta(auPositionId, adPositionList));
            }
        }
    }

    /**
     * Joins type and position id, e.g. ad type "1" with position "1001" gives "1_1001", so one
     * position id can appear under several ad types.
     */
    private static String buildKey(String adType, String auPositionId) {
        return adType + "_" + auPositionId;
    }

    /**
     * 获取对应渠道的appId和appSecret
     */
    public static PlatformData getPlatformData(String platform) {
        return platformDataMap.get(platform);
    }

    /**
     * 获取对应广告位对应的渠道id，posId等
     */
    public static AdPositionMeta getAdPositionMeta(String adType, String auPositionId) {
        String key = buildKey(adType, auPositionId);
        return adPositionMetas.get(key);
    }
}
