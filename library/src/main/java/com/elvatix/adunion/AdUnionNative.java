package com.elvatix.adunion;

import android.app.Activity;

import com.elvatix.adunion.ads.nativead.NativeManager;
import com.elvatix.adunion.listener.AuNativeAdListener;
import com.elvatix.adunion.model.NativeAdSize;

/**
 * native ad interface.
 */
public class AdUnionNative {
    /** the ad unit id. */
    private String unitId = "";

    /**
     * constructor.
     * @param activity activity.
     * @param unitId the unit id.
     * @param adSize native size.
     * @param listener listener.
     */
    public AdUnionNative(Activity activity, String unitId, NativeAdSize adSize, AuNativeAdListener listener){
        // Only the unit id is kept; the activity, size and listener go straight to the manager.
        this.unitId = unitId;
        // Loading starts in the constructor; there is no separate load call.
        NativeManager.getInstance().loadNativeAd(activity, unitId, adSize, listener);
    }

    /**
     * destroy native ad.
     */
    public void onAdDestroy() {
        // Clears the manager's entry for this unit id, shared by any other instance using the same
        // id.
        NativeManager.getInstance().onDestroy(unitId);
    }
}
