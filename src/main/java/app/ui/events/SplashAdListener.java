/*
 * Drives the splash ad on the splash activity. The ad is shown as soon as it loads, an error goes
 * straight to the main screen, and a close goes there only if the ad was not clicked. A click sets
 * the activity's resumed and adReady flags, and onAdClose reads adReady to decide whether to
 * navigate.
 */
package app.ui.events;

import app.ad.callback.AdEventListener;
import com.bravonor.adsdk.Tools.KjSplashAd;
import com.evdavik.liuliu.mvvm.model.bean.AdGroup;
import com.evdavik.liuliu.mvvm.view.activity.SplashRotationV2ActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D;

/**
 * 开屏广告监听器
 */
public final class SplashAdListener implements AdEventListener<KjSplashAd> {
    public final SplashRotationV2ActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D activity;

    public SplashAdListener(SplashRotationV2ActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D a) {
        this.activity = a;
    }

    @Override
    public void onLoaded(AdGroup<KjSplashAd> adGroup) {
        // If either the group or its ad object is null, nothing is shown and this callback does
        // not navigate.
        if (adGroup != null) {
            KjSplashAd adObject = adGroup.getAdObject();
            if (adObject != null) {
                adObject.showAd();
            }
        }
    }

    @Override
    public void onAdClick() {
        // Both flags are set on click. adReady is the one that stops onAdClose from navigating.
        activity.resumed = true;
        activity.adReady = true;
    }

    @Override
    public void onError(String msg) {
        activity.navigateToMain();
    }

    @Override
    public void onCached() {
        // No-op for Splash
    }

    @Override
    public void onAdClose() {
        // With no click, adReady is false and a close navigates to main. After a click, adReady is
        // true and a close does nothing here.
        if (!activity.adReady) {
            activity.navigateToMain();
        }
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
