/*
 * Common base for video ad adapters, giving each one its own callback dispatcher.
 */
package com.elvatix.adunion.video.impl;

import com.elvatix.adunion.ads.video.api.VideoAdApi;

public abstract class BaseVideoAd implements VideoAdApi {

    protected VideoAdCallbackDispatcher dispatcher = new VideoAdCallbackDispatcher();

}
