package com.elvatix.adunion.ads.base;

import com.elvatix.adunion.core.model.AdPosition;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * base of the factories that create a platform api for an ad position.
 */
public abstract class AbstractFactory<T> {
    /** one instance per key. */
    private final Map<String, T> instances = new ConcurrentHashMap<>();

    /**
     * create the api for the position's platform.
     * @param position the ad position.
     * @return the api, or null when it cannot be created.
     */
    public abstract T createApi(AdPosition position);

    /**
     * get the instance cached under the key, created by class name the first time.
     * @param key the cache key.
     * @param className the class to instantiate.
     * @param type the api type.
     * @return the instance.
     * @throws Exception when the class cannot be found or instantiated.
     */
    protected T instantiate(String key, String className, Class<T> type) throws Exception {
        T instance = instances.get(key);
        if (instance == null) {
            instance = type.cast(Class.forName(className).getDeclaredConstructor().newInstance());
            instances.put(key, instance);
        }
        return instance;
    }
}
