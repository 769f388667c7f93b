/*
 * Fires on a layout pass of the splash container, which it finds through the target's loader, and
 * records that container's size.
 */
package com.bravonor.adsdk.splash;

import static com.bravonor.adsdk.splash.SplashAdLoader.*;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bravonor.adsdk.Utils.ParamUtils;

/**
 * 开屏布局完成时执行一次：记下广告宽高（点击宏用），然后移除自己
 */
public class SplashLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SplashImageTarget target;

    public SplashLayoutListener(SplashImageTarget target) {
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup container = getContainer(target.listener.loader);
        // It removes itself before reading the size, so only the first layout pass after
        // registration calls setAdSize.
        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ParamUtils.setAdSize(container.getWidth(), container.getHeight());
    }
}
