/*
 * A process-wide static map from position key to platform data. A put replaces any entry with the
 * same key, a get on an unknown key returns null, and clear empties it.
 */
package com.elvatix.adunion.core.data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Platform data of each ad position, keyed "<adType>_<positionId>".
 */
public class AdPositionRegistry {
    /**
     * ConcurrentHashMap rejects null keys and values, so a put with either one throws
     * NullPointerException.
     */
    private static Map<String, PlatformData> adPositions = new ConcurrentHashMap<>();

    public static void putAdPosition(String key, PlatformData platformData) {
        adPositions.put(key, platformData);
    }

    public static PlatformData getAdPosition(String key) {
        return adPositions.get(key);
    }

    public static void clearAdPosition() {
        adPositions.clear();
    }
}
