package com.elvatix.adunion.ads.base;

import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.model.AdPositionMeta;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * loads an ad unit on the platforms of its meta, one after another on failure.
 */
public abstract class AdPlatformAdapter {
    /** the unit's positions on each platform. */
    protected AdPositionMeta adPositionMeta;
    /** the position being requested. */
    protected AdPosition adPosition;
    /** failures in a row. */
    protected int retryCount = 0;
    /** failures in a row before the caller hears of one. */
    protected int maxRetryCount = 3;
    /** an ad is loaded and not yet shown. */
    private final AtomicBoolean ready = new AtomicBoolean(false);

    public AdPlatformAdapter(AdPositionMeta adPositionMeta) {
        this.adPositionMeta = adPositionMeta;
    }

    /**
     * pick the first position of the meta.
     * @return false when the meta has none.
     */
    protected boolean findTargetPlatform() {
        if (adPositionMeta == null || adPositionMeta.adPositionList.isEmpty()) {
            return false;
        }
        adPosition = adPositionMeta.adPositionList.get(0);
        return true;
    }

    /**
     * move to the next position, after the last back to the first, and request it.
     */
    protected void retryNextPlatform() {
        List<AdPosition> positions = adPositionMeta.adPositionList;
        int next = (positions.indexOf(adPosition) + 1) % positions.size();
        adPosition = positions.get(next);
        requestAd(adPosition);
    }

    /**
     * request the ad on the position's platform.
     * @param position the ad position.
     */
    protected abstract void requestAd(AdPosition position);

    protected void markReady() {
        ready.set(true);
    }

    protected void markNotReady() {
        ready.set(false);
    }

    public boolean isReady() {
        return ready.get();
    }
}
