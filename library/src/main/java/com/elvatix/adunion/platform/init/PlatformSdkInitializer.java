/*
 * Initialises the platform SDKs at start-up from platform entries that each hold a name, an app id
 * and a secret. Each entry's name is matched against four platform ids, and that SDK's static init
 * is called only when its entry class is on the class path. An app that leaves out a platform's
 * SDK therefore gets a skip and a log line instead of a failure. An entry whose name matches none
 * of the four gets no init here. The WeakHashMap overload copies the older data type into the new
 * one and then takes the same path.
 */
package com.elvatix.adunion.platform.init;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.elvatix.adunion.core.SdkContext;
import com.elvatix.adunion.core.constants.Platform;
import com.elvatix.adunion.core.model.PlatformData;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.LogUtils;
import com.mintegral.msdk.out.MTGSdk;
import com.mobgi.MobgiAds;

import cn.m4399.ad.api.MobileAds;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * inits, at start-up, the platform sdks that need the channel's app id; GDT takes it with each ad.
 */
public final class PlatformSdkInitializer {
    private static final String TAG = "PlatformSdkInitializer";
    private static final String MOBGI_CLASS_NAME = "com.mobgi.MobgiAds";
    private static final String MINTEGRAL_CLASS_NAME = "com.mintegral.msdk.out.MTGSdk";
    private static final String MEDIA_CLASS_NAME = "cn.m4399.ad.api.MobileAds";
    private static final String TOUTIAO_CLASS_NAME = "com.bytedance.sdk.openadsdk.TTAdSdk";

    private PlatformSdkInitializer() { }

    /**
     * @param platforms platform id to its app id and secret.
     */
    public static void initSDK(Map<String, PlatformData> platforms) {
        // Every SDK gets the same context, fetched once before the loop.
        Context context = SdkContext.getApplicationContext();
        // Only the values are read, so the entry's own name, not its map key, picks the platform.
        for (PlatformData platform : platforms.values()) {
            initPlatform(context, platform);
        }
    }

    /**
     * the older loader's form: channel name to its data.
     */
    public static void initSDK(WeakHashMap<String, com.elvatix.adunion.core.data.PlatformData> channels) {
        // Keyed by channel name, so channels that share a name collapse into one entry, and the
        // WeakHashMap's iteration order decides which one wins.
        Map<String, PlatformData> platforms = new HashMap<>();
        for (com.elvatix.adunion.core.data.PlatformData channel : channels.values()) {
            platforms.put(channel.name, new PlatformData(channel.name, channel.appId, channel.appSecret));
        }
        initSDK(platforms);
    }

    private static void initPlatform(Context context, PlatformData platform) {
        // The name is compared first, so the class lookup and its log line only happen for a
        // matching name.
        if (Platform.LE_DOU.equals(platform.name) && isPresent(MOBGI_CLASS_NAME)) {
            MobgiAds.init(context, platform.appId);
        } else if (Platform.MOBVISTA.equals(platform.name) && isPresent(MINTEGRAL_CLASS_NAME)) {
            // Mintegral is the only one of the four inits here that also takes the secret.
            MTGSdk.init(context, platform.appId, platform.appSecret);
        } else if (Platform.MEDIA_4399.equals(platform.name) && isPresent(MEDIA_CLASS_NAME)) {
            MobileAds.init(context, platform.appId);
        } else if (Platform.TOUTIAO.equals(platform.name) && isPresent(TOUTIAO_CLASS_NAME)) {
            TTAdSdk.init(context, platform.appId);
        }
    }

    /**
     * Calling an SDK's static init when its class is absent would fail at run time, so each branch
     * asks here first. A false result also logs the missing class name.
     */
    private static boolean isPresent(String className) {
        // ClassUtils looks the class up without initialising it and also counts a LinkageError as
        // absent.
        if (ClassUtils.isClassNotExists(className)) {
            LogUtils.i(TAG, "skip the platform init, " + className + " not found");
            return false;
        }
        return true;
    }
}
