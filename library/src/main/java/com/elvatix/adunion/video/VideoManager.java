/*
 * A process-wide singleton that keeps one VideoAdRequest and one listener per posId. preload looks
 * up the position meta, reuses or creates the request for that posId and starts loading. show and
 * isReady find the request by posId, and onDestroy removes both map entries. activeAds is a
 * ConcurrentHashMap while listeners is a plain HashMap.
 */
package com.elvatix.adunion.video;

import android.app.Activity;

import com.elvatix.adunion.ads.base.BaseManager;
import com.elvatix.adunion.core.config.AdConfig;
import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.core.model.AdPositionMeta;
import com.elvatix.adunion.listener.OnAuVideoAdListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VideoManager extends BaseManager {

    /**
     * Entries stay across preloads, so later preloads of the same posId reuse one request.
     */
    private Map<String, VideoAdRequest> activeAds = new ConcurrentHashMap<>();
    private Map<String,OnAuVideoAdListener> listeners = new HashMap<>();

    /**
     * The nested holder creates INSTANCE on first getInstance call through class initialization.
     */
    private static class VideoAdManagerHolder {
        private static final VideoManager INSTANCE = new VideoManager();
    }

    private VideoManager() {}

    public static VideoManager getInstance() {
        return VideoAdManagerHolder.INSTANCE;
    }

    public void preload(final Activity activity, String posId, final OnAuVideoAdListener listener) {
        // Stored before the meta check, so even an unknown posId keeps a listener entry that show
        // can later notify.
        listeners.put(posId,listener);

        AdPositionMeta positionMeta = AdConfig.getAdPositionMeta(AdType.VIDEO, posId);
        if (null == positionMeta) {
            listener.onVideoAdFailed("Can not load ad,please check the posId is correct");
            return;
        }

        VideoAdRequest videoAdRequest = activeAds.get(posId);
        if (videoAdRequest == null) {
            videoAdRequest = new VideoAdRequest(positionMeta);
            activeAds.put(posId, videoAdRequest);
        }

        if (null != videoAdRequest) {
            // Passes the listener just stored for posId, so the newest preload's listener is used.
            videoAdRequest.loadVideo(activity, listeners.get(posId));
        }
    }

    public void show(Activity activity,String posId) {
        VideoAdRequest videoAdRequest = activeAds.get(posId);
        if (null != videoAdRequest) {
            videoAdRequest.show(activity);
        } else {
            // With no request, any listener registered for posId gets the not-ready failure.
            OnAuVideoAdListener listener = listeners.get(posId);
            if (null != listener) {
                listener.onVideoAdFailed("AD not ready now!");
            }
        }
    }

    public boolean isReady(String posId) {
        VideoAdRequest videoAdRequest = activeAds.get(posId);
        // False when the posId was never preloaded, was destroyed, or its ad has not loaded.
        return videoAdRequest != null && videoAdRequest.isReady();
    }

    @Override
    public void onDestroy(String posId) {

        // A null key is ignored because ConcurrentHashMap.remove rejects null keys.
        if (posId == null) {
            return;
        }

        if (null != activeAds) {
            // After removal, show for posId notifies no one and isReady returns false until
            // preload runs again.
            activeAds.remove(posId);
        }

        if (null != listeners) {
            listeners.remove(posId);
            activeAds.remove(posId);
        }

        if (null != listeners) {
            listeners.remove(posId);
        }
    }
}
