// Stand-in for the ad service's interstitial ad (no channel code for it in this build): loads at
// once and shows a plain placeholder dialog that reports show, click and close.
package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravonor.adsdk.Interface.KjInterstitialFullScreenVideoADListener;
import com.bravonor.adsdk.bean.DrawSlot;

public class KjInterstitialFullScreenVideoAd {
    private final Activity activity;
    private final KjInterstitialFullScreenVideoADListener listener;
    private Dialog dialog;

    public KjInterstitialFullScreenVideoAd(Activity activity, DrawSlot slot, KjInterstitialFullScreenVideoADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadInterstitialAd() {
        new Handler(Looper.getMainLooper()).post(listener::onAdLoadComplete);
    }

    public void showInterstitialAd() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView ad = new TextView(activity);
        ad.setText("广告");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0x5C, 0x6B, 0xC0));
        ad.setMinHeight(400);
        ad.setOnClickListener(v -> listener.onAdClick());
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setGravity(Gravity.CENTER);
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.rgb(0x42, 0x42, 0x42));
        layout.addView(ad);
        layout.addView(close);
        dialog = new Dialog(activity);
        dialog.setContentView(layout);
        dialog.setOnShowListener(d -> listener.onAdShow());
        dialog.setOnDismissListener(d -> listener.onAdDismiss());
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public void destroy() {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }
}
