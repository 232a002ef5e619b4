package com.elvatix.adunion;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdUnionInterstitialTest extends AdTestSupport {
    @Test
    public void configuredUnitLoadsThenShowsAndCloses() {
        Events events = new Events();
        AdUnionInterstitial interstitial = new AdUnionInterstitial(activity, "interstitial", events);
        waitFor(() -> events.has("loaded"));

        interstitial.show();
        waitFor(() -> events.has("closed"));

        // the platform reloads by itself after the close, counting one request each load.
        assertEquals(Arrays.asList("loaded", "closed", "loaded"), events.list);
        assertStats("3", "1", "interstitial", "gdt-interstitial", "req", "req");
        interstitial.onDestroy();
    }

    @Test
    public void unitWhoseFirstPlatformFailsLoadsFromItsSecond() {
        Events events = new Events();
        AdUnionInterstitial interstitial = new AdUnionInterstitial(activity, "interstitial-fallback", events);
        waitFor(() -> !events.list.isEmpty());

        interstitial.show();
        waitFor(() -> events.has("closed"));

        assertEquals(Arrays.asList("loaded", "closed"), events.list);
    }

    @Test
    public void eachPlatformOfTheFactoryLoadsShowsAndCloses() {
        for (String unit : new String[] {"interstitial-2", "interstitial-5"}) {
            Events events = new Events();
            AdUnionInterstitial interstitial = new AdUnionInterstitial(activity, unit, events);
            waitFor(() -> events.has("loaded"));
            interstitial.show();
            waitFor(() -> events.has("closed"));

            // Mobgi reports its display as loaded too.
            assertEquals(unit, "loaded", events.list.get(0));
        }
        // Only the last unit of the loop is checked here: interstitial-5, with position
        // tt-interstitial. Its show lies between the first request and the request of the reload.
        assertStats("3", "5", "interstitial-5", "tt-interstitial", "req", "show", "req");
    }

    @Test
    public void thirdFailureInARowReachesTheListener() {
        Events events = new Events();
        new AdUnionInterstitial(activity, "interstitial-none", events);
        waitFor(() -> !events.list.isEmpty());
        idle();

        // A single failed event stands for the whole run of failures, and the idle above gives any
        // later event the chance to appear.
        assertEquals(Collections.singletonList(
                "failed:Interstitial ad load failed: code 5004, no ad for an empty position id"), events.list);
    }

    @Test
    public void unknownUnitFailsAndCannotShow() {
        Events events = new Events();
        new AdUnionInterstitial(activity, "no-such-unit", events).show();
        idle();

        // The constructor's failure comes first, then show reports that no ad is ready.
        assertEquals(Arrays.asList("failed:" + UNKNOWN_UNIT, "failed:AD not ready now!"), events.list);
    }
}
