/*
 * Turns a shake on the shown splash ad into a single click by stopping shake detection, then
 * firing the loader's click handler once while the ad is still clickable.
 */
package com.bravonor.adsdk.splash;

import static com.bravonor.adsdk.splash.SplashAdLoader.*;

import com.bravonor.adsdk.Utils.ShakeHelper;

/**
 * 摇一摇回调
 */
public class ShakeCallback implements ShakeHelper.OnShakeListener {
    final SplashImageTarget target;

    public ShakeCallback(SplashImageTarget target) {
        this.target = target;
    }

    @Override
    public void onShake() {
        stopShake(target.listener.loader);

        if (isClickable(target.listener.loader)) {
            if (isActivityInvalid(target.listener.loader)) {
                return;
            }
            // Since clickable was true here, this sets it to false, which blocks repeat clicks
            // from later shakes.
            setClickable(  target.listener.loader,!isClickable(target.listener.loader));
            target.listener.loader.apiListener.onAdClickApi(null);
        }
    }
}
