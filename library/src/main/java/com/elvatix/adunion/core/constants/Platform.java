/*
 * Defines the string codes for ad platforms, which getPlatforms lists and getPlatformName maps to
 * short labels.
 */
package com.elvatix.adunion.core.constants;

public final class Platform {
    public static final String GDT = "1";
    public static final String LE_DOU = "2";
    public static final String MOBVISTA = "3";
    public static final String MEDIA_4399 = "4";
    public static final String TOUTIAO = "5";

    /**
     * Returns a new array on each call, in this order, which ChannelConfig walks when reading
     * channels.
     */
    public final static String[] getPlatforms() {
        return new String[] {GDT, LE_DOU, MOBVISTA, MEDIA_4399, TOUTIAO};
    }

    public final static String getPlatformName(String platform) {
        String result = "other";
        // Calling equals on the constant means a null argument does not throw; null or any unknown
        // code yields "other".
        if (Platform.GDT.equals(platform)) {
            result = "GDT";
        } else if (Platform.LE_DOU.equals(platform)) {
            result = "LE_DOU";
        } else if (Platform.MOBVISTA.equals(platform)) {
            result = "MTG";
        } else if (Platform.MEDIA_4399.equals(platform)) {
            result = "MEDIA_4399";
        } else if (Platform.TOUTIAO.equals(platform)) {
            result = "TOUTIAO";
        }
        return result;
    }
}
