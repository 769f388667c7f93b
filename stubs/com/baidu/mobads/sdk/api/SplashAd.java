// Stand-in for the Baidu ad network's splash ad (no network here): load() answers onADLoaded on the
// main looper; the ECPM level is the one in ecpmLevel when the ad is made (tests set it); bid results
// it is told are kept in bidNotices; show(container) puts a plain placeholder ad into the container
// and reports present and exposure, a tap on it reports a click. The host SDK draws the skip button.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SplashAd {
    /** ECPM level of the ads made from now on; "" = no price. */
    public static String ecpmLevel = "";
    /** Bid results told to the ads, "win price floor" / "loss price floor". */
    public static final List<String> bidNotices = new ArrayList<>();

    private final Context context;
    private final SplashInteractionListener listener;
    private final String ecpm = ecpmLevel;
    private boolean ready;

    /**
     * adPlaceId and parameters are ignored in this stub, unlike the Baidu SDK, which uses them to
     * request the ad for that place.
     */
    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onADLoaded();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public String getECPMLevel() {
        return ecpm;
    }

    public void sendWinNotice(int price, int floor) {
        bidNotices.add("win " + price + " " + floor);
    }

    public void sendLossNotice(int price, int floor) {
        bidNotices.add("loss " + price + " " + floor);
    }

    public void show(ViewGroup container) {
        TextView ad = new TextView(context);
        ad.setText("开屏广告");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        ad.setOnClickListener(v -> listener.onAdClick());
        container.addView(ad, new ViewGroup.LayoutParams(-1, -1));
        listener.onAdPresent();
        listener.onAdExposed();
    }
}
