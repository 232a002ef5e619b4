/*
 * Base class for the SDK tests under Robolectric. Once per test class it starts a ConfigStatServer
 * over the files in src/test/resources/config and points the library's network client at it
 * through the adunion.server property. Before each test it builds a new activity and inits the
 * SDK, waiting for the init callback. Events records every SDK callback as a string, and
 * assertStats filters the server's recorded stat queries by unit and compares them with the
 * expected ones. Network results reach the test as posts to the main looper, so waitFor and idle
 * drive that looper by hand.
 */
package com.elvatix.adunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.elvatix.adunion.listener.AuNativeAdListener;
import com.elvatix.adunion.listener.OnAuBannerAdListener;
import com.elvatix.adunion.listener.OnAuInitListener;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.elvatix.adunion.listener.OnAuVideoAdListener;
import com.elvatix.stubs.ConfigStatServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the config/stat stand-in with src/test/resources/config, and records the SDK's callbacks.
 */
public abstract class AdTestSupport {
    static final String APP_ID = "test-app";
    static final String UNKNOWN_UNIT = "Can not load ad,please check the posId is correct";
    static ConfigStatServer server;
    static String serverUrl;
    Activity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ConfigStatServer(new File("src/test/resources/config"));
        serverUrl = server.start(0);
        // NetworkClient.resolve reads this property on every request, so all of the library's
        // requests go to this server instead of their own hosts.
        System.setProperty("adunion.server", serverUrl);
    }

    @AfterClass
    public static void stopServer() {
        // Stopping the server leaves the system property set.
        server.stop();
    }

    @Before
    public void initSdk() {
        // Each test gets a new activity, so no two tests share one.
        activity = newActivity();
        // This only waits for the init callback, so whether init succeeded is not checked here.
        init(activity, APP_ID);
    }

    /**
     * Wait for the unit's stat events and check them: sources in any order, as they are sent in parallel.
     */
    static void assertStats(String adType, String channel, String unitId, String positionId, String... sources) {
        // Builds the exact query each expected stat must have, where only source differs. For
        // example, adType Banner, channel c, unit u, position p and source s give
        // appId=test-app&adType=Banner&channel=c&posId=u&cPosId=p&version=V1.2.5&source=s.
        String prefix = "appId=" + APP_ID + "&adType=" + adType + "&channel=" + channel + "&posId=" + unitId
                + "&cPosId=" + positionId + "&version=V1.2.5&source=";
        List<String> expected = new ArrayList<>();
        for (String source : sources) {
            expected.add(prefix + source);
        }
        // This waits only until at least as many stats as sources have arrived for this unit.
        waitFor(() -> unitStats(unitId).size() >= sources.length);
        try {
            // an extra event sent with the awaited ones arrives by then.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Set equality ignores order and duplicates, so the size check on the next line is what
        // catches a repeated or extra event.
        assertEquals(new HashSet<>(expected), new HashSet<>(unitStats(unitId)));
        assertEquals(sources.length, unitStats(unitId).size());
    }

    private static List<String> unitStats(String unitId) {
        List<String> stats = new ArrayList<>();
        for (String query : server.getStatQueries()) {
            // With '&' on both sides, one unit id cannot match another id that it is a prefix of.
            // cPosId does not match either, because a 'c' follows its '&'.
            if (query.contains("&posId=" + unitId + "&")) {
                stats.add(query);
            }
        }
        return stats;
    }

    static Activity newActivity() {
        // Robolectric's setup takes the activity through its start-up lifecycle, so it is already
        // resumed when the SDK receives it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        return activity;
    }

    /**
     * Init the sdk with the app id and wait for its callback.
     */
    static Events init(Activity activity, String appId) {
        Events events = new Events();
        AdUnionSDK.init(activity, appId, events);
        // Any callback ends the wait, success or failure, so callers must read the list to see
        // which one came.
        waitFor(() -> !events.list.isEmpty());
        return events;
    }

    /**
     * Run the main looper until the condition holds; network answers come from other threads.
     */
    static void waitFor(BooleanSupplier condition) {
        // The wait is bounded at ten seconds of wall time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // This runs the callbacks posted so far; without it, results posted from pool threads
            // would never be delivered in the test.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives pool threads time to post before the condition is checked
                // again.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more after the loop, so a timeout fails the test instead
        // of returning quietly.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Runs what is already posted to the main looper without waiting for anything more.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every callback of the SDK, in the order received.
     */
    static class Events implements OnAuInitListener, OnAuBannerAdListener, OnAuInterstitialAdListener,
            OnAuSplashAdListener, AuNativeAdListener, OnAuVideoAdListener {
        /**
         * One list serves every listener interface, so a string such as loaded or clicked means
         * that event for whichever ad the test ran.
         */
        final List<String> list = new ArrayList<>();
        /**
         * Holds the last view passed by a banner or native load.
         */
        View view;

        /**
         * This is an exact match, so has("failed") is false when the list holds "failed:" plus a
         * reason; check those entries by prefix.
         */
        boolean has(String event) {
            return list.contains(event);
        }

        /**
         * Every failure callback, from init to video, records "failed:" followed by the reason in
         * the same form.
         */
        @Override public void onSucceed() { list.add("succeed"); }
        @Override public void onFailed(String reason) { list.add("failed:" + reason); }
        @Override public void onBannerLoaded(View v) { view = v; list.add("loaded"); }
        @Override public void onBannerFailed(String reason) { list.add("failed:" + reason); }
        @Override public void onBannerClicked() { list.add("clicked"); }
        @Override public void onBannerClosed() { list.add("closed"); }
        @Override public void onInterstitialLoaded() { list.add("loaded"); }
        @Override public void onInterstitialLoadFailed(String reason) { list.add("failed:" + reason); }
        @Override public void onInterstitialClicked() { list.add("clicked"); }
        @Override public void onInterstitialClosed() { list.add("closed"); }
        @Override public void onSplashExposure() { list.add("exposure"); }
        @Override public void onSplashDismissed() { list.add("dismissed"); }
        @Override public void onSplashLoadFailed(String reason) { list.add("failed:" + reason); }
        @Override public void onSplashClicked() { list.add("clicked"); }
        @Override public void onNativeAdLoaded(View v) { view = v; list.add("loaded"); }
        @Override public void onNativeAdError(String reason) { list.add("failed:" + reason); }
        @Override public void onNativeAdExposure() { list.add("exposure"); }
        @Override public void onNativeAdClicked() { list.add("clicked"); }
        @Override public void onNativeAdClosed() { list.add("closed"); }
        @Override public void onVideoAdLoaded() { list.add("loaded"); }
        @Override public void onVideoAdShow() { list.add("show"); }
        @Override public void onVideoAdFailed(String reason) { list.add("failed:" + reason); }
        @Override public void onVideoAdClicked() { list.add("clicked"); }
        @Override public void onVideoAdClosed() { list.add("closed"); }
        @Override public void onVideoAdComplete() { list.add("complete"); }
    }
}
