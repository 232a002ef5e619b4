package com.elvatix.adunion.mediation.common;

import com.elvatix.adunion.core.model.AdPosition;

/**
 * base of the listeners that forward a platform's events, with the position the stats name.
 */
public class AdListenerBase {
    /** count stats for the events. */
    protected boolean statEnabled;
    /** the position the events belong to. */
    protected AdPosition adPosition;

    public AdListenerBase() {
        this(false);
    }

    public AdListenerBase(boolean statEnabled) {
        this.statEnabled = statEnabled;
    }

    public void setAdPosition(AdPosition adPosition) {
        this.adPosition = adPosition;
    }
}
