/*
 * Singleton factory that turns an ad place id into a native ad backend. createApi looks up the
 * place's PlatformData under the native ad type and maps its platform name to an implementation
 * class name. It then asks the base class to instantiate that class, and any failure ends in a
 * null result.
 */
package com.elvatix.adunion.nativead;

import com.elvatix.adunion.ads.base.AbstractAdApiFactory;
import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.core.constants.Platform;
import com.elvatix.adunion.nativead.api.NativeAdApi;
import com.elvatix.adunion.nativead.gdt.GdtNativeAd;
import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.core.data.PlatformDataRegistry;
import com.elvatix.library.util.LogUtils;
import com.elvatix.library.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 原生广告Api工厂
 */
public class NativeAdFactory extends AbstractAdApiFactory<NativeAdApi> {
    private static final String logTag = NativeAdFactory.class.getSimpleName();

    /**
     * Maps a platform name to an implementation class; only Platform.GDT is registered, so other
     * platforms look up null.
     */
    private static Map<String, String> adClassNames;

    static {
        adClassNames = new HashMap<>();
        adClassNames.put(Platform.GDT, GdtNativeAd.class.getName());
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialization
     * keeps that single and thread-safe.
     */
    private static class Holder {
        public static final NativeAdFactory INSTANCE = new NativeAdFactory();
    }

    private NativeAdFactory() {
    }

    public static NativeAdFactory getInstance() {
        return NativeAdFactory.Holder.INSTANCE;
    }

    public NativeAdApi createApi(String adPlaceId) {
        // An empty id, or an id with no registered data, returns null before any instantiation is
        // tried.
        if (StringUtils.isEmpty(adPlaceId) || null == getPlatformData(adPlaceId)) {
            return null;
        }
        PlatformData platformData =  getPlatformData(adPlaceId);

        NativeAdApi nativeAdViewApi = null;
        try {
            nativeAdViewApi =  newApiInstance(adPlaceId, adClassNames.get(platformData.name), NativeAdApi.class);
            LogUtils.e(logTag, "native ad instantiate success");

        } catch (Exception e) {
            LogUtils.e(logTag, "native ad instantiate failed," + e.getMessage());
        }

        return nativeAdViewApi;
    }

    @Override
    protected PlatformData getPlatformData(String adPlaceId) {
        return PlatformDataRegistry.getPlatformData(AdType.NATIVE_AD, adPlaceId);
    }
}
