package com.elvatix.adunion.ads.base;

/**
 * base of the managers that keep the ads of each unit id.
 */
public abstract class BaseManager {
    /**
     * forget the ad of the unit id.
     * @param unitId the ad unit id.
     */
    public abstract void onDestroy(String unitId);
}
