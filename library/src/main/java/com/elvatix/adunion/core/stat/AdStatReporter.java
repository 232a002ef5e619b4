package com.elvatix.adunion.core.stat;

import com.elvatix.adunion.core.SdkContext;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.library.util.UrlUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 广告事件统计上报
 */
public class AdStatReporter {
    private static final String STAT_URL = "https://stats-host.example/mobile_union/media.log";
    private static final String APP_ID_KEY = "appId";
    private static final String AD_TYPE_KEY = "adType";
    private static final String CHANNEL_KEY = "channel";
    private static final String POS_ID_KEY = "posId";
    private static final String C_POS_ID_KEY = "cPosId";
    private static final String VERSION_KEY = "version";
    private static final String SOURCE_KEY = "source";

    private static final String QUERY_SEPARATOR = "?";

    /**
     * 构建一个包含参数统计的url
     *
     * @param appId -应用id
     * @param adType -广告类型
     * @param channel -渠道
     * @param posId -逻辑广告位id
     * @param cPosId -渠道广告位id
     * @param source -统计来源(点击、请求、曝光)
     */
    private static String buildStatUrl(String appId, String adType, String channel, String posId,
                                       String cPosId, String source) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put(APP_ID_KEY, appId);
        params.put(AD_TYPE_KEY, adType);
        params.put(CHANNEL_KEY, channel);
        params.put(POS_ID_KEY, posId);
        params.put(C_POS_ID_KEY, cPosId);
        params.put(VERSION_KEY, "V" + SdkContext.getSDKVersion());
        params.put(SOURCE_KEY, source);
        StringBuilder sb = new StringBuilder();
        sb.append(STAT_URL).append(QUERY_SEPARATOR);
        sb.append(UrlUtils.buildUrlParams(params));
        return sb.toString();
    }

    /**
     * 上报广告请求事件
     *
     * @param adPosition -广告位信息
     * @param adType -广告类型
     */
    public static void statAdRequestEvent(AdPosition adPosition, String adType) {
        statAdEvent(adPosition, adType, "req");
    }

    /**
     * 上报广告展示事件
     *
     * @param adPosition -广告位信息
     * @param adType -广告类型
     */
    public static void statAdShowEvent(AdPosition adPosition, String adType) {
        statAdEvent(adPosition, adType, "show");
    }

    /**
     * 上报广告播放未完成事件
     *
     * @param adPosition -广告位信息
     * @param adType -广告类型
     */
    public static void statAdVideoNotCompleteEvent(AdPosition adPosition, String adType) {
        statAdEvent(adPosition, adType, "video_not_complete");
    }

    /**
     * 上报广告播放错误事件
     *
     * @param adPosition -广告位信息
     * @param adType -广告类型
     */
    public static void statAdVideoErrorEvent(AdPosition adPosition, String adType) {
        statAdEvent(adPosition, adType, "video_error");
    }

    /**
     * 上报广告点击事件
     *
     * @param adPosition -广告位信息
     * @param adType -广告类型
     */
    public static void statAdClickEvent(AdPosition adPosition, String adType) {
        statAdEvent(adPosition, adType, "click");
    }

    /**
     * 广告事件统计
     *
     * @param adPosition -广告位信息
     * @param adType -广告类型
     * @param source -统计来源(点击、请求、曝光)
     */
    public static void statAdEvent(AdPosition adPosition, String adType, String source) {
        if (null == adPosition) {
            return;
        }
        String url = buildStatUrl(SdkContext.getAppId(), adType, adPosition.platformName,
            adPosition.auPositionId, adPosition.positionId, source);
        StatUploader.statAdEventToServer(url);
    }
}
