// Stand-in for the ad service's native template ad (no channel code for it in this build): one
// plain placeholder ad view that reports show, click and close to the request's listener.
package com.bravonor.adsdk.bean;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravonor.adsdk.Interface.NativeModelListener;

public class ModelAdResponse {
    private final FrameLayout view;

    public ModelAdResponse(Activity activity, NativeModelListener listener) {
        view = new FrameLayout(activity);
        TextView ad = new TextView(activity);
        ad.setText("广告");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0x5C, 0x6B, 0xC0));
        ad.setMinHeight(160);
        ad.setOnClickListener(v -> listener.onAdClick(view));
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.rgb(0x42, 0x42, 0x42));
        close.setOnClickListener(v -> listener.onAdClose(view));
        view.addView(ad, new FrameLayout.LayoutParams(-1, -2));
        view.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.TOP));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow(view);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getView() {
        return view;
    }

    public void destroy() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
