package com.elvatix.adunion.core.stat;

import com.elvatix.adunion.core.SdkContext;
import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.library.util.UrlUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class StatReporter {
	
	private static String buildStatUrl(String appId, String adType, String channel,String posId,String cPosId, String source) {
		// LinkedHashMap keeps insertion order, so the query parameters appear in the URL in
		// exactly this order.
		Map<String, String> paraMap = new LinkedHashMap<String, String>();
		paraMap.put("appId", appId);
		paraMap.put("adType", adType);
		paraMap.put("channel", channel);
		paraMap.put("posId", posId);
		paraMap.put("cPosId", cPosId);
		// Version is sent with a leading "V", e.g. "V1.1.6".
		paraMap.put("version", "V" + SdkContext.getSDKVersion());
		paraMap.put("source", source);

		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append("https://stats.example/mobile_union/media.log");
		urlBuilder.append("?");
		urlBuilder.append(UrlUtils.buildUrlParams(paraMap));
		return urlBuilder.toString();
	}

	public static void statAdRequestEvent(PlatformData tag, String adType){
        statAdEvent(tag,adType,"req");
	}

	public static void statAdShowEvent(PlatformData tag, String adType){
		statAdEvent(tag,adType,"show");
	}

	public static void statAdVideoNotCompleteEvent(PlatformData tag, String adType){
        statAdEvent(tag,adType,"video_not_complete");
	}

	public static void statAdVideoErrorEvent(PlatformData tag, String adType){
        statAdEvent(tag,adType,"video_error");
	}

    public static void statAdClickEvent(PlatformData tag, String adType){
        statAdEvent(tag,adType,"click");
    }

	public static void statAdEvent(PlatformData tag, String adType,String eventType){
		// Events without platform data are dropped silently and nothing is sent.
		if (tag == null) {
		    return;
        }
		// The channel name goes out as channel, auPosId as posId, and the channel's own positionId
		// as cPosId.
		StatUploader.statAdEventToServer(buildStatUrl(SdkContext.getAppId(), adType, tag.name, tag.auPosId, tag.positionId,eventType));
	}
}
