package com.elvatix.adunion;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdUnionBannerTest extends AdTestSupport {
    @Test
    public void configuredUnitLoadsPassesClickAndCloseOnAndSendsItsStats() {
        Events events = new Events();
        new AdUnionBanner(activity, "banner", events).loadAd();
        // The ad view comes with the loaded event, and the clicks below need it.
        waitFor(() -> events.has("loaded"));

        events.view.performClick();
        events.view.performLongClick();
        idle();

        assertEquals(Arrays.asList("loaded", "clicked", "closed"), events.list);
        assertStats("1", "1", "banner", "gdt-banner", "req", "show", "click");
    }

    @Test
    public void unitWhoseFirstPlatformFailsLoadsFromItsSecond() {
        Events events = new Events();
        new AdUnionBanner(activity, "banner-fallback", events).loadAd();
        waitFor(() -> !events.list.isEmpty());

        assertEquals(Collections.singletonList("loaded"), events.list);
        assertEquals("TouTiao banner tt-banner", ((TextView) events.view).getText().toString());
    }

    @Test
    public void thirdFailureInARowReachesTheListener() {
        Events events = new Events();
        new AdUnionBanner(activity, "banner-none", events).loadAd();
        waitFor(() -> !events.list.isEmpty());
        idle();

        // Only one failed event arrives, so the unit's earlier failures are not passed on.
        assertEquals(Collections.singletonList("failed:Banner ad load failed: code 5004, no ad for an empty position id"),
                events.list);
    }

    @Test
    public void unknownUnitOrGoneActivityFails() {
        Events events = new Events();
        new AdUnionBanner(activity, "no-such-unit", events).loadAd();
        assertEquals("failed:" + UNKNOWN_UNIT, events.list.get(0));

        Events gone = new Events();
        new AdUnionBanner(null, "banner", gone).loadAd();
        assertEquals(Collections.singletonList("failed:Activity is null"), gone.list);
    }
}
