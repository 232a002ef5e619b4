package com.elvatix.adunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.elvatix.adunion.core.SdkContext;
import com.elvatix.adunion.core.config.AdConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdUnionSDKTest extends AdTestSupport {

    @After
    public void restoreServer() {
        System.setProperty("adunion.server", serverUrl);
    }

    @Test
    public void knownAppIdSucceedsAndItsUnitsAreFound() {
        Events events = init(newActivity(), APP_ID);

        assertEquals(Collections.singletonList("succeed"), events.list);
        assertEquals(2, AdConfig.getAdPositionMeta("1", "banner-fallback").adPositionList.size());
        assertEquals("tt-video", AdConfig.getAdPositionMeta("5", "video-fallback").adPositionList.get(1).positionId);
        assertEquals(APP_ID, SdkContext.getAppId());
    }

    @Test
    public void unknownAppIdFailsWithTheServiceMessage() {
        Events events = init(newActivity(), "no-such-app");

        assertEquals(Collections.singletonList("failed:Unknown app id"), events.list);
    }

    @Test
    public void bodyThatIsNotJsonFails() {
        // the stat endpoint answers "ok": the config request's path and query follow this base.
        System.setProperty("adunion.server", serverUrl + "/mobile_union/media.log?x=");

        Events events = init(newActivity(), APP_ID);

        assertEquals(Collections.singletonList("failed:SDK init failed"), events.list);
    }

    @Test
    public void unreachableServiceFails() {
        // Port 1 of the loopback address; the test expects exactly one failure whose message
        // contains "Connect".
        System.setProperty("adunion.server", "http://127.0.0.1:1");

        Events events = init(newActivity(), APP_ID);

        assertEquals(1, events.list.size());
        assertTrue(events.list.get(0), events.list.get(0).startsWith("failed:") && events.list.get(0).contains("Connect"));
    }

    @Test
    public void nullContextOrEmptyAppIdThrows() {
        NullPointerException npe = assertThrows(NullPointerException.class,
                () -> AdUnionSDK.init(null, APP_ID, new Events()));
        assertEquals("The context cannot be null", npe.getMessage());
        IllegalArgumentException iae = assertThrows(IllegalArgumentException.class,
                () -> AdUnionSDK.init(activity, "", new Events()));
        assertEquals("The AppId cannot be empty", iae.getMessage());
    }
}
