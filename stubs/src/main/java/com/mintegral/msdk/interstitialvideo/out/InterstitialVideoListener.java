/*
 * Stand-in, not the real Mintegral SDK: only the members this library calls, see README.
 */
package com.mintegral.msdk.interstitialvideo.out;

public interface InterstitialVideoListener {
    void onLoadSuccess(String unitId);

    void onVideoLoadSuccess(String unitId);

    void onVideoLoadFail(String message);

    void onVideoAdClicked(String unitId);

    void onVideoComplete(String unitId);

    void onEndcardShow(String unitId);

    void onAdShow();

    void onAdClose(boolean isCompleteView);

    void onShowFail(String message);
}
