package com.elvatix.adunion.ads.base;

/**
 * an ad object that releases its resources.
 */
public interface Destroyable {
    void onDestroy();
}
