/*
 * Defines the string codes for the five ad types; getAdTypes returns them in a new array on each
 * call, and ChannelConfig uses them as the keys it reads under adInfo.
 */
package com.elvatix.adunion.core.constants;

/**
 * 广告类型
 */
public final class AdType {
    /**
     * 广告类型-banner
     */
    public static final String BANNER = "1";
    /**
     * 广告类型-开屏
     */
    public static final String SPLASH = "2";
    /**
     * 广告类型-插屏
     */
    public static final String INTERSTITIAL = "3";
    /**
     * 广告类型-原生广告
     */
    public static final String NATIVE_AD = "4";
    /**
     * 广告类型-视频广告
     */
    public static final String VIDEO = "5";

    /**
     * 获取所有的广告类型
     */
    public final static String[] getAdTypes() {
        return new String[] { BANNER, SPLASH, INTERSTITIAL, NATIVE_AD, VIDEO };
    }
}
