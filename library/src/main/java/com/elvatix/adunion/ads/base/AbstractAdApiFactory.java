package com.elvatix.adunion.ads.base;

import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.core.model.AdPosition;

/**
 * base of the factories that create a platform api for an ad unit id.
 */
public abstract class AbstractAdApiFactory<T> extends AbstractFactory<T> {

    /**
     * create the api for the unit id.
     * @param adPlaceId the ad unit id.
     * @return the api, or null when it cannot be created.
     */
    public abstract T createApi(String adPlaceId);

    @Override
    public T createApi(AdPosition position) {
        return createApi(position.auPositionId);
    }

    /**
     * the platform data of the unit id.
     */
    protected abstract PlatformData getPlatformData(String adPlaceId);

    protected T newApiInstance(String key, String className, Class<T> type) throws Exception {
        return instantiate(key, className, type);
    }
}
