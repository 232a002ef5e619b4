/*
 * Rebuilds the ad position tables from a config JSON object and looks positions up by ad type and
 * id. loadPlatformData first empties both caches and the registry, then reads each of five ad-type
 * sections, and only then starts the platform SDKs. Positions go into positionCache and
 * AdPositionRegistry under the same key, and each position is also stored in channelCache under
 * its channel name.
 */
package com.elvatix.adunion.core.data;

import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.platform.init.PlatformSdkInitializer;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

class PlatformDataLoader {
    private static Map<String, PlatformData> positionCache = new ConcurrentHashMap<>();
    /**
     * Keyed by channel name, so when several positions share a channel only the last one parsed
     * stays here.
     */
    private static WeakHashMap<String, PlatformData> channelCache = new WeakHashMap<>();

    protected static void loadPlatformData(final JSONObject jsonObject) {
        clearCaches();

        loadPositions(AdType.BANNER, jsonObject, positionCache);
        loadPositions(AdType.INTERSTITIAL, jsonObject, positionCache);
        loadPositions(AdType.SPLASH, jsonObject, positionCache);
        loadPositions(AdType.VIDEO, jsonObject, positionCache);
        loadPositions(AdType.NATIVE_AD, jsonObject, positionCache);

        // Runs after all sections are read, so channelCache already holds every channel found in
        // the config.
        PlatformSdkInitializer.initSDK(channelCache);

    }

    private static void clearCaches() {
        AdPositionRegistry.clearAdPosition();
        positionCache.clear();
        channelCache.clear();
    }

    private static void loadPositions(final String adType, final JSONObject response, final Map<String, PlatformData> cache) {
        final JSONObject adTypeObj = response.optJSONObject(adType);
        // A missing or non-object section for this ad type is skipped, and so is any entry below
        // that is not an object.
        if (adTypeObj == null) return;
        final Iterator adIdsKeys = adTypeObj.keys();
        while (adIdsKeys.hasNext()) {
            final String auId = String.valueOf(adIdsKeys.next());
            final JSONObject item = adTypeObj.optJSONObject(auId);
            if (item == null) continue;
            final PlatformData adPosition = parsePlatformData(item);
            // The JSON key is the position's own id; the channel fields come from the entry's
            // body.
            adPosition.auPosId = auId;
            final String cacheKey = makeKey(adType, auId);
            cache.put(cacheKey, adPosition);
            AdPositionRegistry.putAdPosition(cacheKey, adPosition);
        }
    }

    // Cache key is "<adType>_<positionId>"
    private static String makeKey(final String slot, final String auId) {
        // For example, slot "x" and id "42" give "x_42".
        return slot + "_" + auId;
    }

    private static PlatformData parsePlatformData(final JSONObject jsonObject) {
        final PlatformData position = new PlatformData();
        // optString gives "" for a missing field, so absent channel data leaves empty strings and
        // never null.
        position.name = jsonObject.optString("channel");
        position.appId = jsonObject.optString("channelAppId");
        position.appSecret = jsonObject.optString("channelSecret");
        position.positionId = jsonObject.optString("channelPosId");
        channelCache.put(position.name,position);
        return position;
    }

    /**
     * Returns null when the key is found in neither positionCache nor the registry.
     */
    public static PlatformData getPlatformData(final String adSlotType, final String adPositionId) {
        final String key = makeKey(adSlotType, adPositionId);
        PlatformData adPosition = positionCache.get(key);
        if (adPosition == null) {
            adPosition = AdPositionRegistry.getAdPosition(key);
            if (adPosition != null) {
                // A registry hit is copied into positionCache, so the next lookup is served from
                // the cache.
                positionCache.put(key, adPosition);
            }
        }

        return adPosition;
    }
}
