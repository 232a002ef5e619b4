/*
 * Checks AdUnionNative, which loads in its constructor. A configured unit delivers a view with the
 * asked size, reports exposure once the view is in the activity and passes a click on. onAdDestroy
 * takes the view out of its parent. The failures for an unknown unit and for a platform without
 * native ads arrive at once.
 */
package com.elvatix.adunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.FrameLayout;

import com.elvatix.adunion.model.NativeAdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdUnionNativeTest extends AdTestSupport {
    @Test
    public void configuredUnitDeliversAViewOfTheGivenSizeThatIsExposedAndClickedWithStats() {
        Events events = new Events();
        AdUnionNative nativeAd = new AdUnionNative(activity, "native", new NativeAdSize(300, 200), events);
        waitFor(() -> events.has("loaded"));

        assertEquals(300, events.view.getLayoutParams().width);
        assertEquals(200, events.view.getLayoutParams().height);
        // The view is placed in the activity before the click, and the expected list has exposure
        // between loaded and clicked.
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        container.addView(events.view);
        events.view.performClick();
        idle();
        assertEquals(Arrays.asList("loaded", "exposure", "clicked"), events.list);
        assertStats("4", "1", "native", "gdt-native", "req", "show", "click");

        nativeAd.onAdDestroy();
        assertNull(events.view.getParent());
    }

    @Test
    public void unknownUnitOrPlatformWithoutNativeAdsFails() {
        Events events = new Events();
        new AdUnionNative(activity, "no-such-unit", null, events);
        new AdUnionNative(activity, "native-tt", null, events);

        assertEquals(Arrays.asList("failed:" + UNKNOWN_UNIT, "failed:No ad platform found for platform 5"), events.list);
    }
}
