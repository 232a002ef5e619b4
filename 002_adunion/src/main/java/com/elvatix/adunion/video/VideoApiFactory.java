package com.elvatix.adunion.video;

import com.elvatix.adunion.ads.base.AbstractFactory;
import com.elvatix.adunion.ads.video.api.VideoAdApi;
import com.elvatix.adunion.ads.video.platform.AmoVideoAdapter;
import com.elvatix.adunion.ads.video.platform.ByteDanceVideoAdapter;
import com.elvatix.adunion.ads.video.platform.GdtVideoAdapter;
import com.elvatix.adunion.ads.video.platform.HouseVideoAdapter;
import com.elvatix.adunion.ads.video.platform.MobgiVideoAdapter;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.library.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class VideoApiFactory extends AbstractFactory<VideoAdApi> {
    private static final String TAG = VideoApiFactory.class.getSimpleName();
    private static Map<String, String> platformClassNames = new HashMap<>();

    // platform id -> video adapter class name
    static {
        platformClassNames.put("2", GdtVideoAdapter.class.getName());
        platformClassNames.put("3", AmoVideoAdapter.class.getName());
        platformClassNames.put("1", HouseVideoAdapter.class.getName());
        platformClassNames.put("4", ByteDanceVideoAdapter.class.getName());
        platformClassNames.put("5", MobgiVideoAdapter.class.getName());
    }

    private VideoApiFactory() {

    }

    /**
     * Holder idiom gives a lazily built, single shared factory.
     */
    private static class VideoApiFactoryHolder {
        public static final VideoApiFactory INSTANCE = new VideoApiFactory();
    }

    public static VideoApiFactory getInstance() {
        return VideoApiFactoryHolder.INSTANCE;
    }

    @Override
    public VideoAdApi createApi(AdPosition adPosition) {
        VideoAdApi videoAdApi = null;
        // Any exception from lookup or instantiation is logged and turned into a null result,
        // which VideoAdRequest reports as no platform found.
        try {
            String spec = platformClassNames.get(adPosition.platformName);
            videoAdApi = getApiInstance(adPosition.getUnionKey(), spec, VideoAdApi.class);
            LogUtils.i(TAG, "video ad instantiate success");
        } catch (Exception e) {
            LogUtils.e(TAG, "video ad instantiate failed," + e.getMessage());
        }
        return videoAdApi;
    }
}
