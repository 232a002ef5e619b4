package com.elvatix.adunion.video;

import com.elvatix.adunion.ads.base.AbstractAdApiFactory;
import com.elvatix.adunion.ads.video.api.VideoAdApi;
import com.elvatix.adunion.video.impl.GdtVideoAd;
import com.elvatix.adunion.video.impl.MediaVideoAd;
import com.elvatix.adunion.video.impl.MintegralVideoAd;
import com.elvatix.adunion.video.impl.MobgiVideoAdWrapper;
import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.core.data.PlatformDataRegistry;
import com.elvatix.library.util.LogUtils;
import com.elvatix.library.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton factory that picks a video adapter class by the platform's name and creates it through
 * the base factory's instantiateApi.
 */
public class VideoApiFactory extends AbstractAdApiFactory<VideoAdApi> {

    private static final String TAG = VideoApiFactory.class.getSimpleName();
    /**
     * Keys are PlatformData.name values. A name that is not listed gets null here as the class
     * name.
     */
    private static Map<String, String> adapterClassNames = new HashMap<>();

    static {
        adapterClassNames.put("2", MobgiVideoAdWrapper.class.getName());
        adapterClassNames.put("3", MintegralVideoAd.class.getName());
        adapterClassNames.put("1", GdtVideoAd.class.getName());
        adapterClassNames.put("4", MediaVideoAd.class.getName());
    }

    private VideoApiFactory() {
    }

    public static VideoApiFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public VideoAdApi createApi(String platformId) {
        VideoAdApi videoAdApi = null;
        // An empty id, or an id with no registered data, returns null without trying to create an
        // adapter.
        if (StringUtils.isEmpty(platformId) || null == loadPlatformData(platformId)) {
            return null;
        }

        PlatformData platformData = loadPlatformData(platformId);
        try {
            videoAdApi = instantiateApi(platformId, adapterClassNames.get(platformData.name), VideoAdApi.class);
        } catch (Exception e) {
            LogUtils.e(TAG, "video ad instantiate failed," + e.getMessage());
        }

        return videoAdApi;
    }

    @Override
    protected PlatformData loadPlatformData(String platformId) {
        // Looks the id up under "5", the same tag that every video stat call in this package
        // passes.
        return PlatformDataRegistry.getPlatformData("5", platformId);
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * makes that thread-safe.
     */
    private static class InstanceHolder {

        public static final VideoApiFactory INSTANCE = new VideoApiFactory();
    }

}
