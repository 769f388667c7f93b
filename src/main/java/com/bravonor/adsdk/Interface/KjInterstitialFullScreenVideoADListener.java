/*
 * Callbacks that an interstitial or full-screen video ad reports to its host; a failure carries
 * only a message.
 */
package com.bravonor.adsdk.Interface;

/**
 * 插屏回调
 */
public interface KjInterstitialFullScreenVideoADListener {
    void onAdClick();

    void onAdDismiss();

    void onAdLoadComplete();

    void onAdShow();

    void onFailed(String msg);

    void onVideoComplete();
}
