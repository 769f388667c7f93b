/*
 * Adapts the SDK's interstitial callbacks to an AdEventListener that may be null, checking it
 * before every forward. The AdGroup holds the ad object that AdLoader stored before loading. When
 * loading completes, that ad is shown at once and then onLoaded is sent; on dismiss it is
 * destroyed before onAdClose.
 */
package app.ad.loader;

import com.bravonor.adsdk.Interface.KjInterstitialFullScreenVideoADListener;
import com.bravonor.adsdk.Tools.KjInterstitialFullScreenVideoAd;
import com.evdavik.liuliu.mvvm.model.bean.AdGroup;

import app.ad.callback.AdEventListener;

/**
 * 插屏广告监听器
 */
public final class InterstitialAdListener implements KjInterstitialFullScreenVideoADListener {

    public final AdGroup adGroup;
    public final AdEventListener listener;

    public InterstitialAdListener(AdGroup adGroup, AdEventListener listener) {
        this.adGroup = adGroup;
        this.listener = listener;
    }

    @Override
    public void onAdClick() {
        if (listener != null) {
            listener.onAdClick();
        }
    }

    @Override
    public void onAdDismiss() {
        KjInterstitialFullScreenVideoAd interstitialAd = (KjInterstitialFullScreenVideoAd) adGroup.getAdObject();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public void onAdLoadComplete() {
        KjInterstitialFullScreenVideoAd interstitialAd = (KjInterstitialFullScreenVideoAd) adGroup.getAdObject();
        if (interstitialAd != null) {
            // Showing happens here rather than in the caller, so onLoaded arrives after the
            // display has been requested.
            interstitialAd.showInterstitialAd();
        }
        if (listener != null) {
            listener.onLoaded(adGroup);
        }
    }

    @Override
    public void onAdShow() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onFailed(String error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    @Override
    public void onVideoComplete() {
        if (listener != null) {
            listener.onVideoComplete();
        }
    }
}
