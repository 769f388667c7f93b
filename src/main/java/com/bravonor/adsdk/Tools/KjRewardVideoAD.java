/*
 * Entry point for a rewarded video. load fetches the zone's channel list, and againAssignAds
 * builds a controller for the next channel; that controller gets this object back so it can ask
 * for the next channel when its own fails. show and destroy act only on the current controller, so
 * show before any channel or after destroy does nothing.
 */
package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.baidu.RewardVideoController;
import com.bravonor.adsdk.bean.DrawSlot;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.config.ZoneConfig;

import java.util.List;

/**
 * 激励视频广告：按配置的渠道顺序加载（百度），一个渠道失败改派下一个，最后一个失败回调 videoAdFailed
 */
public class KjRewardVideoAD implements BaseAgainAssignAdsListener {
    private final Activity activity;
    private final DrawSlot slot;
    private final RewardVideoADListener listener;
    /**
     * Shrinks by one on each attempt, so each channel is tried at most once per load.
     */
    private List<LocalChooseBean> channels;
    private RewardVideoController controller;

    /**
     * @param option 宿主传 true；百度渠道没有对应设置
     */
    public KjRewardVideoAD(Activity activity, DrawSlot slot, RewardVideoADListener listener, boolean option) {
        this.activity = activity;
        this.slot = slot;
        this.listener = listener;
    }

    public void load() {
        channels = ZoneConfig.channels(slot.getAdZoneId());
        if (!againAssignAds()) {
            // 与渠道失败一样在 load() 返回后回调，宿主此时已显示加载框
            new Handler(Looper.getMainLooper()).post(() -> listener.videoAdFailed("暂无广告渠道"));
        }
    }

    public void show() {
        if (controller != null) {
            controller.showAd();
        }
    }

    /**
     * 关闭后释放，之后 show 不再展示
     */
    public void destroy() {
        controller = null;
    }

    @Override
    public boolean againAssignAds() {
        // remove(0) both picks the channel and advances the queue. For example, three channels
        // give three attempts before this returns false.
        if (channels.isEmpty()) {
            return false;
        }
        controller = new RewardVideoController(activity, listener, this, channels.remove(0));
        return true;
    }
}
