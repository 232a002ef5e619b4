package com.elvatix.adunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elvatix.adunion.core.config.AdConfig;
import com.elvatix.adunion.video.VideoAdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdUnionVideoTest extends AdTestSupport {
    @Test
    public void configuredUnitLoadsThenShowsToCompletionAndCloses() {
        Events events = new Events();
        AdUnionVideo video = new AdUnionVideo(activity, "video", events);
        waitFor(() -> events.has("loaded"));
        assertTrue(video.isReady());

        video.show();
        waitFor(() -> events.has("closed"));

        // the platform reloads by itself after the close.
        assertEquals(Arrays.asList("loaded", "show", "complete", "closed", "loaded"), events.list);
        video.release();
        assertFalse(video.isReady());
    }

    @Test
    public void unitWhoseFirstPlatformFailsLoadsFromItsSecond() {
        Events events = new Events();
        AdUnionVideo video = new AdUnionVideo(activity, "video-fallback", events);
        waitFor(() -> !events.list.isEmpty());
        assertTrue(video.isReady());

        video.show();
        waitFor(() -> events.has("closed"));

        assertEquals(Arrays.asList("loaded", "show", "complete", "closed", "loaded"), events.list);
    }

    @Test
    public void eachPlatformOfTheFactoryLoadsShowsAndCloses() {
        for (String unit : new String[] {"video-2", "video-3", "video-4"}) {
            Events events = new Events();
            AdUnionVideo video = new AdUnionVideo(activity, unit, events);
            waitFor(() -> events.has("loaded"));
            video.show();
            waitFor(() -> events.has("closed"));

            // Only the first four events are compared, because the reload after the close can add
            // another loaded event.
            assertEquals(unit, Arrays.asList("loaded", "show", "complete", "closed"), events.list.subList(0, 4));
        }
    }

    @Test
    public void releaseForgetsOnlyItsUnit() {
        Events events = new Events();
        AdUnionVideo video = new AdUnionVideo(activity, "video", events);
        AdUnionVideo other = new AdUnionVideo(activity, "video-fallback", new Events());
        waitFor(() -> video.isReady() && other.isReady());

        video.release();

        assertFalse(video.isReady());
        assertTrue(other.isReady());
    }

    @Test
    public void thirdFailureInARowReachesTheListener() {
        Events events = new Events();
        AdUnionVideo video = new AdUnionVideo(activity, "video-none", events);
        waitFor(() -> !events.list.isEmpty());
        idle();

        // Unlike the other formats, the message here is the platform's text alone, with no format
        // prefix and no code.
        assertEquals(Collections.singletonList("failed:no ad for an empty position id"), events.list);
        assertFalse(video.isReady());
    }

    @Test
    public void requestShownBeforeItsFirstLoadDoesNotThrow() {
        // The request is built straight from the position meta and shown before any load, and the
        // test passes when nothing is thrown.
        new VideoAdRequest(AdConfig.getAdPositionMeta("5", "video")).show(activity);
    }

    @Test
    public void unknownUnitFailsAndCannotShow() {
        Events events = new Events();
        new AdUnionVideo(activity, "no-such-unit", events).show();
        idle();

        // The constructor reports the unknown unit first, and the later show then adds its own
        // not-ready failure.
        assertEquals(Arrays.asList("failed:" + UNKNOWN_UNIT, "failed:AD not ready now!"), events.list);
    }
}
