/*
 * Static controller for the single splash on screen. bindSkipView starts a one-second countdown on
 * the main looper that updates the skip button and dismisses at zero, registered shake helpers are
 * tracked alongside it, and release stops both. All state lives in static fields, so each new
 * countdown releases the previous one first, and isReleased tells callers whether any splash
 * timing is still running.
 */
package com.bravonor.adsdk.Utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.view.roundView;

import java.util.ArrayList;
import java.util.List;

/**
 * 开屏的倒计时、跳过和摇一摇，同一时间只有一个开屏
 */
public class AdUtils {
    private static Handler handler;
    private static Runnable countdown;
    private static final List<ShakeHelper> shakeHelpers = new ArrayList<>();
    private static boolean released = true;

    /**
     * 渠道开屏展示后开始倒计时
     */
    public static void onSplashShown(int seconds, KjSplashAdListener listener, Activity activity, roundView skipView) {
        bindSkipView(seconds, listener, activity, skipView);
    }

    /**
     * 跳过按钮显示倒计时，结束或点跳过都回调 onAdDismiss
     */
    public static void bindSkipView(int seconds, final KjSplashAdListener listener, final Activity activity, final roundView skipView) {
        // Must run before the new handler and runnable are stored; otherwise the old runnable
        // could no longer be removed.
        release();
        released = false;
        // A one-element array lets the click lambda and the runnable share and decrement the
        // count. With 5, the button shows 5, then 4 down to 1 on successive ticks, and the fifth
        // tick reaches 0 and dismisses without posting again.
        final int[] left = {seconds};
        skipView.setText("跳过 " + left[0]);
        skipView.setOnClickListener(v -> {
            release();
            listener.onAdDismiss();
        });
        handler = new Handler(Looper.getMainLooper());
        countdown = new Runnable() {
            @Override
            public void run() {
                left[0]--;
                // 宿主已退出：只停止
                if (activity.isFinishing()) {
                    release();
                    return;
                }
                // A start of 0 or below still shows for one second and ends on the first tick.
                if (left[0] <= 0) {
                    release();
                    listener.onAdDismiss();
                    return;
                }
                skipView.setText("跳过 " + left[0]);
                handler.postDelayed(this, 1000);
            }
        };
        handler.postDelayed(countdown, 1000);
    }

    /**
     * 渠道开屏被点击：开屏结束
     */
    public static void onSplashClicked() {
        release();
    }

    public static void registerShakeHelper(ShakeHelper shakeHelper) {
        shakeHelpers.add(shakeHelper);
    }

    /**
     * 停止倒计时和摇一摇
     */
    public static void release() {
        if (handler != null) {
            handler.removeCallbacks(countdown);
        }
        // Each helper unregisters its sensor listener before the list is emptied, so the next
        // splash starts with no helpers.
        for (ShakeHelper shakeHelper : shakeHelpers) {
            shakeHelper.stop();
        }
        shakeHelpers.clear();
        released = true;
    }

    public static boolean isReleased() {
        return released;
    }
}
