/*
 * Application start-up: stores a weak reference to the application context in ContextHolder,
 * registers with ActivityNavigator, records the first launch time once and saves the screen width
 * in pixels to AppConfig.adWidth.
 */
package com.evdavik.liuliu;

import android.app.Application;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

import app.ad.loader.ContextHolder;
import app.config.AppConfig;
import toolkit.utils.ActivityNavigator;

public final class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ContextHolder.context = new WeakReference<>(getApplicationContext());
        ActivityNavigator.INSTANCE.register(this);
        // 记录首次启动时间，新用户保护期从此算起
        SharedPreferences prefs = getSharedPreferences(AppConfig.firstLaunchTimeKey, MODE_PRIVATE);
        // The contains check keeps the first stored value, so later launches never overwrite it.
        if (!prefs.contains(AppConfig.firstLaunchTimeKey)) {
            prefs.edit().putLong(AppConfig.firstLaunchTimeKey, System.currentTimeMillis()).apply();
        }
        AppConfig.adWidth = getResources().getDisplayMetrics().widthPixels;
    }
}
