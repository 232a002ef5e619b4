/*
 * Builds a vertical layout of banner, native and splash containers and initializes the ad SDK with
 * this activity as the init listener. Only when init succeeds does it create one ad of each kind
 * with fixed unit ids, passing itself as every ad listener. Banner and native views are added to
 * their containers when they arrive and removed on close, while the splash loads straight into its
 * container. The interstitial and the video are shown from their own loaded callbacks, at most
 * once each per activity. Every callback prints one line to standard output, and onDestroy
 * releases the five ads.
 */
package com.elvatix.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.elvatix.adunion.AdUnionBanner;
import com.elvatix.adunion.AdUnionInterstitial;
import com.elvatix.adunion.AdUnionNative;
import com.elvatix.adunion.AdUnionParams;
import com.elvatix.adunion.AdUnionSDK;
import com.elvatix.adunion.AdUnionSplash;
import com.elvatix.adunion.AdUnionVideo;
import com.elvatix.adunion.listener.AuNativeAdListener;
import com.elvatix.adunion.listener.OnAuBannerAdListener;
import com.elvatix.adunion.listener.OnAuInitListener;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.elvatix.adunion.listener.OnAuVideoAdListener;

/**
 * A host activity: inits the SDK, then shows each kind of ad, printing every callback.
 */
public class ExampleActivity extends Activity implements OnAuInitListener, OnAuBannerAdListener,
        OnAuInterstitialAdListener, OnAuSplashAdListener, AuNativeAdListener, OnAuVideoAdListener {
    /**
     * App id handed to the SDK's params builder in onCreate.
     */
    private static final String APP_ID = "adunion-demo";

    private FrameLayout bannerContainer;
    private FrameLayout nativeContainer;
    private FrameLayout splashContainer;
    private AdUnionBanner banner;
    private AdUnionNative nativeAd;
    private AdUnionSplash splash;
    private AdUnionInterstitial interstitial;
    private AdUnionVideo video;
    /**
     * Set on the first interstitial load so that later load callbacks do not trigger another show.
     */
    private boolean interstitialShown;
    /**
     * Same one-time guard for the video.
     */
    private boolean videoShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Children are stacked top to bottom in the order they are added: banner, native, splash.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        bannerContainer = new FrameLayout(this);
        nativeContainer = new FrameLayout(this);
        splashContainer = new FrameLayout(this);
        root.addView(bannerContainer);
        root.addView(nativeContainer);
        root.addView(splashContainer);
        setContentView(root);

        // Debug is turned on. Results come back to onSucceed or onFailed, and no ad is created
        // before onSucceed, so nothing loads if init fails.
        AdUnionSDK.init(this, new AdUnionParams.Builder(APP_ID).setDebug(true).build(), this);
    }

    /**
     * Every callback goes through here with the "[example]" prefix, so output goes to standard
     * out, where a test run under Robolectric shows it too.
     */
    private static void print(String callback) {
        System.out.println("[example] " + callback);
    }

    @Override
    public void onSucceed() {
        // All five ad objects are created here, so their fields stay null until init succeeds.
        print("init onSucceed, sdk " + AdUnionSDK.getSDKVersion());
        banner = new AdUnionBanner(this, "banner-1", this);
        banner.loadAd();
        nativeAd = new AdUnionNative(this, "native-1", null, this);
        splash = new AdUnionSplash();
        // The splash loads immediately into splashContainer; its views are cleared in
        // onSplashDismissed.
        splash.loadSplashAd(this, splashContainer, "splash-1", this);
        interstitial = new AdUnionInterstitial(this, "interstitial-1", this);
        video = new AdUnionVideo(this, "video-1", this);
    }

    @Override
    public void onFailed(String reason) {
        print("init onFailed: " + reason);
    }

    @Override
    public void onBannerLoaded(View view) {
        print("banner onBannerLoaded");
        // The loaded banner view is added as-is; onBannerClosed removes every view in the
        // container.
        bannerContainer.addView(view);
    }

    @Override
    public void onBannerFailed(String reason) {
        print("banner onBannerFailed: " + reason);
    }

    @Override
    public void onBannerClicked() {
        print("banner onBannerClicked");
    }

    @Override
    public void onBannerClosed() {
        print("banner onBannerClosed");
        bannerContainer.removeAllViews();
    }

    @Override
    public void onNativeAdLoaded(View view) {
        print("native onNativeAdLoaded");
        // Native views go into their own container and are cleared in onNativeAdClosed.
        nativeContainer.addView(view);
    }

    @Override
    public void onNativeAdError(String reason) {
        print("native onNativeAdError: " + reason);
    }

    @Override
    public void onNativeAdExposure() {
        print("native onNativeAdExposure");
    }

    @Override
    public void onNativeAdClicked() {
        print("native onNativeAdClicked");
    }

    @Override
    public void onNativeAdClosed() {
        print("native onNativeAdClosed");
        nativeContainer.removeAllViews();
    }

    @Override
    public void onSplashExposure() {
        print("splash onSplashExposure");
    }

    @Override
    public void onSplashDismissed() {
        print("splash onSplashDismissed");
        splashContainer.removeAllViews();
    }

    @Override
    public void onSplashLoadFailed(String reason) {
        print("splash onSplashLoadFailed: " + reason);
    }

    @Override
    public void onSplashClicked() {
        print("splash onSplashClicked");
    }

    @Override
    public void onInterstitialLoaded() {
        print("interstitial onInterstitialLoaded");
        // Shows from inside the load callback the first time only; a second load reports but does
        // not show.
        if (!interstitialShown) {
            interstitialShown = true;
            interstitial.show();
        }
    }

    @Override
    public void onInterstitialLoadFailed(String reason) {
        print("interstitial onInterstitialLoadFailed: " + reason);
    }

    @Override
    public void onInterstitialClicked() {
        print("interstitial onInterstitialClicked");
    }

    @Override
    public void onInterstitialClosed() {
        print("interstitial onInterstitialClosed");
    }

    @Override
    public void onVideoAdLoaded() {
        // Prints isReady before showing, so the log records the video's ready state at load time.
        print("video onVideoAdLoaded, ready " + video.isReady());
        if (!videoShown) {
            videoShown = true;
            video.show();
        }
    }

    @Override
    public void onVideoAdShow() {
        print("video onVideoAdShow");
    }

    @Override
    public void onVideoAdFailed(String reason) {
        print("video onVideoAdFailed: " + reason);
    }

    @Override
    public void onVideoAdClicked() {
        print("video onVideoAdClicked");
    }

    @Override
    public void onVideoAdClosed() {
        print("video onVideoAdClosed");
    }

    @Override
    public void onVideoAdComplete() {
        print("video onVideoAdComplete");
    }

    @Override
    protected void onDestroy() {
        // A null banner means onSucceed never ran, so the other four fields are also null and none
        // of them is released.
        if (banner != null) {
            banner.onDestroy();
            nativeAd.onAdDestroy();
            splash.onDestroy();
            interstitial.onDestroy();
            video.release();
        }
        // Ads are released before the activity's own teardown.
        super.onDestroy();
    }
}
