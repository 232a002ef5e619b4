package com.elvatix.adunion;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdUnionSplashTest extends AdTestSupport {
    private FrameLayout container;

    @Before
    public void setUpContainer() {
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    /**
     * The ad view placed first in the container is read as a TextView, whose text names the
     * platform, the format and the code id.
     */
    private String shownLabel() {
        return ((TextView) container.getChildAt(0)).getText().toString();
    }

    @Test
    public void configuredUnitIsShownInTheContainerThenDismissed() {
        Events events = new Events();
        new AdUnionSplash().loadSplashAd(activity, container, "splash", events);
        waitFor(() -> events.has("dismissed"));

        assertEquals(Arrays.asList("exposure", "dismissed"), events.list);
        assertEquals("GDT splash gdt-splash", shownLabel());
    }

    @Test
    public void unitWhoseFirstPlatformFailsIsShownByItsSecond() {
        Events events = new Events();
        new AdUnionSplash().loadSplashAd(activity, container, "splash-fallback", events);
        waitFor(() -> events.has("dismissed"));

        assertEquals(Arrays.asList("exposure", "dismissed"), events.list);
        assertEquals("Mobgi splash mobgi-splash", shownLabel());
    }

    @Test
    public void byteDanceUnitIsShownInTheContainerThenDismissed() {
        Events events = new Events();
        // TTSplashAd posts onAdShow and then onAdSkip once its listener is set, which gives the
        // exposure and dismissed events.
        new AdUnionSplash().loadSplashAd(activity, container, "splash-5", events);
        waitFor(() -> events.has("dismissed"));

        assertEquals(Arrays.asList("exposure", "dismissed"), events.list);
        assertEquals("TouTiao splash tt-splash", shownLabel());
    }

    @Test
    public void thirdFailureInARowReachesTheListener() {
        Events events = new Events();
        new AdUnionSplash().loadSplashAd(activity, container, "splash-none", events);
        waitFor(() -> !events.list.isEmpty());
        idle();

        assertEquals(Collections.singletonList(
                "failed:Splash ad load failed: code 5004, no ad for an empty position id"), events.list);
    }

    @Test
    public void unknownUnitFails() {
        Events events = new Events();
        new AdUnionSplash().loadSplashAd(activity, container, "no-such-unit", events);

        assertEquals(Collections.singletonList("failed:" + UNKNOWN_UNIT), events.list);
    }
}
