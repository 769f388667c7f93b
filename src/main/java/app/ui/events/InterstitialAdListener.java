/*
 * Listener for an interstitial full-screen video ad shown in ExternalAdActivity. Only the error
 * and close callbacks act, and both leave the activity the same way. Load, click, cache, show and
 * video-complete events are ignored.
 */
package app.ui.events;

import app.ad.callback.AdEventListener;
import com.bravonor.adsdk.Tools.KjInterstitialFullScreenVideoAd;
import com.evdavik.liuliu.mvvm.model.bean.AdGroup;
import com.evdavik.liuliu.mvvm.view.activity.ExternalAdActivity;

/**
 * 插屏广告监听器
 */
public final class InterstitialAdListener implements AdEventListener<KjInterstitialFullScreenVideoAd> {
    public final ExternalAdActivity activity;

    public InterstitialAdListener(ExternalAdActivity a) {
        this.activity = a;
    }

    @Override
    public void onLoaded(AdGroup<KjInterstitialFullScreenVideoAd> adGroup) {
        // No-op
    }

    @Override
    public void onAdClick() {
        // No-op
    }

    @Override
    public void onError(String msg) {
        // Set before the back press so that the onBackPressed call below runs with back navigation
        // allowed.
        activity.allowBack = true;
        activity.onBackPressed();
    }

    @Override
    public void onCached() {
        // No-op
    }

    @Override
    public void onAdClose() {
        // Same exit as onError, so a closed ad and a failed ad both leave the screen.
        activity.allowBack = true;
        activity.onBackPressed();
    }

    @Override
    public void onAdShow() {
        // No-op
    }

    @Override
    public void onVideoComplete() {
        // No-op
    }
}
