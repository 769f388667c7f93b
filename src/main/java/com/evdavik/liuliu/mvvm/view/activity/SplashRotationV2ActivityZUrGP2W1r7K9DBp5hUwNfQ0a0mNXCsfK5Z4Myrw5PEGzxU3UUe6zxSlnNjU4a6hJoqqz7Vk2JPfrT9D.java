/*
 * Splash screen that shows a cached splash image, may show a splash ad and then moves on to the
 * main activity. initView shows the ad only once more than AppConfig's ad delay has passed since
 * the stored first-launch time, and otherwise goes straight to main. The ad is wired through a
 * SplashAdListener bound to this activity, a timeout coroutine in the lifecycle scope and an
 * AdGroup holding the KjSplashAd. It also goes to main when focus comes back while adReady is set,
 * or on a second resume while focused.
 */
package com.evdavik.liuliu.mvvm.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bravonor.adsdk.Tools.KjSplashAd;
import com.bravonor.adsdk.bean.DrawSlot;
import com.evdavik.liuliu.R;
import com.shulin.tools.base.BaseActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D;
import com.evdavik.liuliu.databinding.ActivitySplashBinding;
import com.evdavik.liuliu.mvvm.model.bean.AdGroup;

import app.ui.events.SplashAdListener;
import app.ad.loader.ContextHolder;
import app.ad.loader.SplashTimeoutTask;
import app.config.AppConfig;
import toolkit.utils.ActivityNavigator;

import com.bumptech.glide.Glide;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class SplashRotationV2ActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D extends BaseActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D<ActivitySplashBinding> {
    /**
     * Checked when the window regains focus; when true, regaining focus leads to main.
     */
    public boolean adReady;
    /**
     * Latest window focus state, read by onResume.
     */
    public boolean hasFocus;
    /**
     * Time of the last focus change that passed the 300 ms filter; starting at 0, the first change
     * always passes.
     */
    public long lastFocusTime;
    /**
     * False until the first onResume and again after each pause, so onResume can tell a return
     * apart from the first start.
     */
    public boolean resumed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is already in place when the layout is
        // created.
        if (AppConfig.INSTANCE.getShortcutScheme().length() > 0) {
            setTheme(R.style.ShortcutTheme);
        }
        super.onCreate(savedInstanceState);

        String splashImg = getActivity().getSharedPreferences("splashImg", Context.MODE_PRIVATE).getString("splashImg", "");
        ImageView imageView = getBinding().ivSplash;
        Context context = imageView.getContext();
        Glide.with(context).load(splashImg).into(imageView);

        if (AppConfig.INSTANCE.getShortcutScheme().length() > 0) {
            // The shortcut background is used only when ContextHolder still holds a context;
            // otherwise the root is transparent.
            Context appContext = ContextHolder.context.get();
            getBinding().layoutRoot.setBackgroundColor(appContext != null ? ContextCompat.getColor(appContext, R.color.shortcut_bg) : Color.TRANSPARENT);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public ActivitySplashBinding inflateBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    public final void navigateToMain() {
        ActivityNavigator navigator = ActivityNavigator.INSTANCE;
        // Main is started only when it is not already open, which avoids a second instance; the
        // splash finishes either way.
        if (!navigator.hasActivity(MainActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D.class)) {
            navigator.startActivity(MainActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D.class);
            overridePendingTransition(2130771982, 2130771983);
        }
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume only sets resumed; a later one, such as coming back from a page the
        // ad opened, goes to main if the window has focus.
        if (this.resumed && this.hasFocus) {
            navigateToMain();
        }
        this.resumed = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first Back press is consumed so the splash cannot be left; repeats of a held key go
        // to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        this.hasFocus = hasFocus;
        // Ignore focus changes that follow the previous one within 300 ms
        if (System.currentTimeMillis() - this.lastFocusTime >= 300) {
            this.lastFocusTime = System.currentTimeMillis();
            if (hasFocus && this.adReady) {
                navigateToMain();
            }
        }
    }

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        BaseActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D<ActivitySplashBinding> activity = getActivity();
        FrameLayout frameLayout = getBinding().fl;
        SplashAdListener callBack = new SplashAdListener(this);
        String timeKey = AppConfig.firstLaunchTimeKey;
        long storedTime = activity.getSharedPreferences(timeKey, Context.MODE_PRIVATE).getLong(timeKey, 0L);
        // A stored 0 means no first-launch time was saved, so now is used and the elapsed time is
        // 0; with a 60000 ms delay and a first launch 120000 ms ago, the ad is shown.
        long startTime = storedTime == 0L ? System.currentTimeMillis() : storedTime;
        // Only show the splash ad once the configured delay has passed
        if (System.currentTimeMillis() - startTime > AppConfig.settings.getAdDelayed()) {
            DrawSlot slot = new DrawSlot.Builder().setAdZoneId("YOUR_SPLASH_AD_ZONE_ID")
                    .setExpressViewAcceptedSize(frameLayout.getWidth(), frameLayout.getHeight()).build();
            AdGroup group = new AdGroup<>();
            Ref.IntRef timeoutCount = new Ref.IntRef();
            Ref.ObjectRef<Job> timeoutJob = new Ref.ObjectRef<>();
            // The timeout job runs in the lifecycle scope, so it is cancelled when the activity is
            // destroyed; the listener gets the job so it can reach it.
            timeoutJob.element = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashTimeoutTask(timeoutCount, callBack, null));
            app.ad.loader.SplashAdListener listener = new app.ad.loader.SplashAdListener(callBack, timeoutJob, group);
            KjSplashAd ad = new KjSplashAd(activity, slot, frameLayout, listener);
            // The ad is put into the group before loadAd, so the listener can reach it through the
            // group once loading starts.
            group.setAdObject(ad);
            ad.loadAd();
        } else {
            navigateToMain();
        }
    }

    @Override
    public void bindListeners() {

    }
}
