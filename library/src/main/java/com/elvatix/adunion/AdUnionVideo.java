package com.elvatix.adunion;

import android.app.Activity;

import com.elvatix.adunion.video.VideoManager;
import com.elvatix.adunion.listener.OnAuVideoAdListener;
import com.elvatix.library.util.ThreadUtils;

/**
 * video ad interface.
 */
public class AdUnionVideo {
    /** the ad unit id. */
    private String unitId = "";
    /** listener.*/
    private OnAuVideoAdListener listener;
    /** the host activity.*/
    private Activity activity;

    /**
     * constructor.
     * @param activity host activity.
     * @param unitId the ad unit id.
     * @param listener ad listener.
     */
    public AdUnionVideo(Activity activity, String unitId, OnAuVideoAdListener listener) {
        // Held strongly because show needs the same activity long after the preload.
        this.activity = activity;
        this.unitId = unitId;
        this.listener = listener;
        // Called last, because preload reads the three fields set above.
        preload();
    }

    /**
     * pre load video ad.
     */
    private void preload() {
        VideoManager.getInstance().preload(activity, unitId, listener);
    }

    /**
     * show video ad.
     */
    public void show() {
        // show on ui thread.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Shows with the activity given at construction, not the current one.
                VideoManager.getInstance().show(activity, unitId);
            }
        });
    }

    /**
     * check video is loaded.
     * @return true if video is loaded.
     */
    public boolean isReady() {
        // Readiness is decided by the manager for this unit id alone.
        return VideoManager.getInstance().isReady(unitId);
    }

    /**
     * destroy video.
     */
    public void release() {
        // Clears the manager's state for this unit id, shared with any other instance using it.
        VideoManager.getInstance().onDestroy(unitId);
    }
}
