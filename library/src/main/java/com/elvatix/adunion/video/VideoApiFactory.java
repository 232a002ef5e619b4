/*
 * Turns an ad position into the video ad object for its platform. A static table maps each
 * supported platform name to an adapter class name. createApi looks up the position's platform in
 * that table and has the inherited instantiate build the object, passing along the position's
 * union key. The factory is a single shared instance, built lazily through a holder class.
 */
package com.elvatix.adunion.video;

import com.elvatix.adunion.ads.base.AbstractFactory;
import com.elvatix.adunion.ads.video.api.VideoAdApi;
import com.elvatix.adunion.ads.video.platform.ByteDanceVideoAdapter;
import com.elvatix.adunion.core.constants.Platform;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.video.impl.GdtVideoAd;
import com.elvatix.adunion.video.impl.MediaVideoAd;
import com.elvatix.adunion.video.impl.MintegralVideoAd;
import com.elvatix.adunion.video.impl.MobgiVideoAdWrapper;
import com.elvatix.library.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class VideoApiFactory extends AbstractFactory<VideoAdApi> {
    private static final String TAG = VideoApiFactory.class.getSimpleName();
    /**
     * Filled once in the static block and only read afterwards, so a plain HashMap is enough.
     */
    private static Map<String, String> platformClassNames = new HashMap<>();

    // platform id -> video adapter class name
    static {
        // A platform left out of this table gets a null class name in createApi.
        platformClassNames.put(Platform.LE_DOU, MobgiVideoAdWrapper.class.getName());
        platformClassNames.put(Platform.MOBVISTA, MintegralVideoAd.class.getName());
        platformClassNames.put(Platform.GDT, GdtVideoAd.class.getName());
        platformClassNames.put(Platform.MEDIA_4399, MediaVideoAd.class.getName());
        platformClassNames.put(Platform.TOUTIAO, ByteDanceVideoAdapter.class.getName());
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
            // A platform name that is not in the table gives a null className, which is passed to
            // instantiate as is.
            String className = platformClassNames.get(adPosition.platformName);
            videoAdApi = instantiate(adPosition.getUnionKey(), className, VideoAdApi.class);
            LogUtils.i(TAG, "video ad instantiate success");
        } catch (Exception e) {
            LogUtils.e(TAG, "video ad instantiate failed," + e.getMessage());
        }
        return videoAdApi;
    }
}
