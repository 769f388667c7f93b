/*
 * View binding for the splash screen, whose root is itself a FrameLayout; it also holds the splash
 * image and an inner frame.
 */
package com.evdavik.liuliu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.evdavik.liuliu.R;

public final class ActivitySplashBinding implements ViewBinding {
    public final FrameLayout layoutRoot;
    public final ImageView ivSplash;
    public final FrameLayout fl;

    private ActivitySplashBinding(View root) {
        // The root is also layoutRoot, so getRoot returns it; a root that is not a FrameLayout
        // throws ClassCastException.
        layoutRoot = (FrameLayout) root;
        ivSplash = root.findViewById(R.id.iv_splash);
        fl = root.findViewById(R.id.fl);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return new ActivitySplashBinding(inflater.inflate(R.layout.activity_splash, null, false));
    }

    @Override
    public View getRoot() {
        return layoutRoot;
    }
}
