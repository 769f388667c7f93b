/*
 * Splash callbacks. KjSplashAd reports a missing channel through onFailed, and the AdUtils
 * countdown or skip button ends in onAdDismiss.
 */
package com.bravonor.adsdk.Interface;

/**
 * 开屏回调
 */
public interface KjSplashAdListener {
    void onADLoaded();

    void onAdClick();

    void onAdDismiss();

    void onADExposure();

    void onAdReWard(int i);

    void onAdShow();

    void onFailed(String error);
}
