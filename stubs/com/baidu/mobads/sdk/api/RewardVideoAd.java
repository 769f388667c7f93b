// Stand-in for the Baidu ad network's reward video ad (no network here): load() answers onAdLoaded,
// then onVideoDownloadSuccess (onVideoDownloadFailed when tests set videoDownloadFails), on the main
// looper; the ECPM level is the one in ecpmLevel when the ad is made (tests set it); bid results it
// is told are kept in bidNotices; show() opens a plain placeholder dialog that reports show, click,
// play completion with the reward after PLAY_MS, and close.
package com.baidu.mobads.sdk.api;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class RewardVideoAd {
    /** ECPM level of the ads made from now on; "" = no price. */
    public static String ecpmLevel = "";
    /** Bid results told to the ads, "win price floor" / "loss price floor". */
    public static final List<String> bidNotices = new ArrayList<>();
    /** Whether the video download of the ads loaded from now on fails. */
    public static boolean videoDownloadFails;
    /** Length of the placeholder video. */
    public static final long PLAY_MS = 3000;

    private final Context context;
    private final RewardVideoAdListener listener;
    private final String ecpm = ecpmLevel;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private boolean played;

    /**
     * adPlaceId and useSurfaceView are ignored in this stub, unlike the Baidu SDK, which requests
     * the ad for that place id.
     */
    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            ready = true;
            listener.onAdLoaded();
        });
        handler.post(videoDownloadFails ? listener::onVideoDownloadFailed : listener::onVideoDownloadSuccess);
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

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView video = new TextView(context);
        video.setText("激励视频");
        video.setGravity(Gravity.CENTER);
        video.setTextColor(Color.WHITE);
        video.setBackgroundColor(Color.rgb(0xAD, 0x14, 0x57));
        video.setMinHeight(600);
        video.setOnClickListener(v -> listener.onAdClick());
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setGravity(Gravity.CENTER);
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.rgb(0x42, 0x42, 0x42));
        layout.addView(video);
        layout.addView(close);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);
        Runnable completion = () -> {
            played = true;
            listener.playCompletion();
            listener.onRewardVerify(true);
        };
        dialog.setOnShowListener(d -> {
            listener.onAdShow();
            handler.postDelayed(completion, PLAY_MS);
        });
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacks(completion);
            listener.onAdClose(played ? 1f : 0f);
        });
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean rewardVerify);

        void onAdLoaded();
    }
}
