/*
 * Builds a stats URL for an ad event and passes it to StatUploader. Each public stat method fixes
 * an event name and calls statAdEvent, which reads the channel, both position ids and the app id
 * and assembles the query.
 */
package com.elvatix.adunion.core.stat;

import com.elvatix.adunion.core.SdkContext;
import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.library.util.UrlUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class StatReporter {
	
	private static String buildStatUrl(String appId, String adType, String channel,String posId,String cPosId, String source) {
		// LinkedHashMap keeps the query parameters in insertion order.
		Map<String, String> paraMap = new LinkedHashMap<String, String>();
		paraMap.put("appId", appId);
		paraMap.put("adType", adType);
		paraMap.put("channel", channel);
		paraMap.put("posId", posId);
		// posId is the SDK's own position id (auPosId), and cPosId is the channel's position id.
		paraMap.put("cPosId", cPosId);
		// For example, version "1.1.6" is sent as "V1.1.6".
		paraMap.put("version", "V" + SdkContext.getSDKVersion());
		paraMap.put("source", source);

		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append("https://stats.example/mobile_union/media.log");
		urlBuilder.append("?");
		urlBuilder.append(UrlUtils.buildUrlParams(paraMap));
		return urlBuilder.toString();
	}

	public static void statAdRequestEvent(PlatformData platformData, String adType){
        statAdEvent(platformData,adType,"req");
	}

	public static void statAdShowEvent(PlatformData platformData, String adType){
		statAdEvent(platformData,adType,"show");
	}

	public static void statAdVideoNotCompleteEvent(PlatformData platformData, String adType){
        statAdEvent(platformData,adType,"video_not_complete");
	}

	public static void statAdVideoErrorEvent(PlatformData platformData, String adType){
        statAdEvent(platformData,adType,"video_error");
	}

    public static void statAdClickEvent(PlatformData platformData, String adType){
        statAdEvent(platformData,adType,"click");
    }

	public static void statAdEvent(PlatformData platformData, String adType,String eventType){
		// A null position sends nothing, and nothing tells the caller.
		if (platformData == null) {
		    return;
        }
		StatUploader.statAdEventToServer(buildStatUrl(SdkContext.getAppId(), adType, platformData.name, platformData.auPosId, platformData.positionId,eventType));
	}
}
