/*
 * Forwards every click on the splash click area, along with the clicked view, to the
 * SplashApiListener given at construction.
 */
package com.bravonor.adsdk.splash;

import android.view.View;

/**
 * 开屏点击区域：点击交给 onAdClickApi
 */
public class SplashClickListener implements View.OnClickListener {
    final SplashApiListener listener;

    public SplashClickListener(SplashApiListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onAdClickApi(v);
    }
}
