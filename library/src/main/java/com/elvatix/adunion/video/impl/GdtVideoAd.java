/*
 * Adapts one reward video SDK to the VideoAdApi contract. preloadVideoAd binds the caller's
 * listener and platform data to the dispatcher, builds the SDK object once with this class as its
 * listener, and starts a load. The SDK then calls back into this class: onADLoad only marks the ad
 * ready, while onVideoCached is what reports the load to the listener. show plays the ad only if
 * it is ready, has not been shown and is more than a second from expiry, and reports a failure
 * otherwise. Closing the ad triggers a fresh load on the main thread, so the instance keeps an ad
 * coming for the next show.
 */
package com.elvatix.adunion.video.impl;

import android.app.Activity;
import android.os.SystemClock;

import com.elvatix.adunion.core.constants.AdType;
import com.elvatix.adunion.exception.AdErrors;
import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.listener.OnAuVideoAdListener;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.LogUtils;
import com.elvatix.library.util.ThreadUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

public class GdtVideoAd extends BaseVideoAd implements RewardVideoADListener {

    private RewardVideoAD rewardVideoAd;
    private PlatformData platformData;
    private boolean adReady;

    @Override
      public void preloadVideoAd(Activity activity, PlatformData platform, OnAuVideoAdListener videoAdListener) {
          this.dispatcher.setListener(videoAdListener);
          this.dispatcher.setPlatformData(platform);
          this.platformData = platform;

          // The SDK class is checked by name before it is touched, so builds without the SDK get a
          // failure callback. The listener is set first so that it receives that failure.
          if (ClassUtils.isClassNotExists("com.qq.e.ads.rewardvideo.RewardVideoAD")) {
              dispatcher.onVideoAdFailed(AdErrors.getPlatformNoAd("com.qq.e.ads.rewardvideo.RewardVideoAD"));
              return;
          }

          // This is cleared before each load, so show refuses the previous ad until onADLoad marks
          // the new one ready.
          adReady = false;
          // The SDK object is reused across preloads, so the activity and ids from the first call
          // stay in effect.
          if (this.rewardVideoAd == null) {
              this.rewardVideoAd = new RewardVideoAD(activity, platform.appId, platform.positionId, this);
          }
          requestAd();
      }

      @Override
      public void show(final Activity activity, final PlatformData platform) {
          if (null == rewardVideoAd || !adReady) {
              this.dispatcher.onVideoAdFailed("AD not ready now!");
              return;
          }

          if (rewardVideoAd.hasShown()) {
              this.dispatcher.onVideoAdFailed("AD can only be displayed once!");
              return;
          }

          if (this.isNotExpired()) {
              rewardVideoAd.showAD();
          } else {
              this.dispatcher.onVideoAdFailed("AD has expired");
          }
      }

      /**
       * 视频广告是否未过期，使用时提前1秒判定
       */
      private boolean isNotExpired() {
          // For example, with an expire timestamp of 50000, times up to 48999 pass and 49000
          // onward count as expired.
          return rewardVideoAd != null && SystemClock.elapsedRealtime() < (rewardVideoAd.getExpireTimestamp() - 1000);
      }

      private void requestAd() {
          if (this.rewardVideoAd != null) {
              this.rewardVideoAd.loadAD();
          }
      }

      @Override
      public void onADLoad() {
          LogUtils.i("GdtVideoAd", "-onADLoad-");
          // This only enables show; the listener's loaded callback waits for onVideoCached.
          adReady = true;
      }

      @Override
      public void onVideoCached() {
          LogUtils.i("GdtVideoAd", "-onVideoCached-");
          dispatcher.onVideoAdLoaded();
      }

      @Override
      public void onADShow() {
          LogUtils.i("GdtVideoAd", "-onADShow-");
      }

      @Override
      public void onADExpose() {
          LogUtils.i("GdtVideoAd", "-onADExpose-");
          // Exposure, not onADShow, is what counts as a show for statistics and the listener.
          dispatcher.onVideoAdShow();
      }

      @Override
      public void onReward() {
          LogUtils.i("GdtVideoAd", "-onReward-");
      }

      @Override
      public void onADClick() {
          LogUtils.i("GdtVideoAd", "-onADClick-");
          dispatcher.onVideoAdClicked();
      }

      @Override
      public void onVideoComplete() {
          LogUtils.i("GdtVideoAd", "-onVideoComplete-");
          dispatcher.onVideoAdComplete();
      }

      @Override
      public void onADClose() {
          LogUtils.i("GdtVideoAd", "-onADClose-");
          dispatcher.onVideoAdClosed();

          // Requests the next ad on the main thread and records the request, so another ad can be
          // ready for a later show.
          ThreadUtils.runOnMainThread(new Runnable() {
              @Override
              public void run() {
                  if (rewardVideoAd != null) {
                      rewardVideoAd.loadAD();
                      StatReporter.statAdRequestEvent(platformData, AdType.VIDEO);
                  }
              }
          });
      }

  @Override
  public void onError(AdError adError) {
      // A null error is reported with a generic no-fill message.
      dispatcher.onVideoAdFailed(adError != null ? adError.getErrorMsg() : "no ad filling");
      LogUtils.i("GdtVideoAd", "-onError-" + (adError != null ? adError.getErrorMsg() : "no ad filling"));
  }
}
