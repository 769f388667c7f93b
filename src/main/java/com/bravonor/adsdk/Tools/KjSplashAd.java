/*
 * Entry point for a splash ad. loadAd reads the zone's channels and starts the first one, a
 * failing channel calls againAssignAds for the next, and showAd displays whichever loader is
 * current. Every loader gets the same listener, so the host sees one stream of splash events
 * whichever channel serves it. When no channel is left, loadAd ends in onFailed, while a loader
 * asking for the next channel gets false and passes the failure on itself.
 */
package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.view.ViewGroup;

import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.baidu.SplashController;
import com.bravonor.adsdk.bean.DrawSlot;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.config.ZoneConfig;
import com.bravonor.adsdk.global.GlobalConstants;
import com.bravonor.adsdk.splash.SplashAdLoader;
import com.bravonor.adsdk.view.roundView;

import java.util.List;

/**
 * 开屏广告：按配置的渠道顺序加载，一个渠道失败改派下一个，最后一个失败回调 onFailed
 */
public class KjSplashAd implements BaseAgainAssignAdsListener {
    private final Activity activity;
    private final DrawSlot slot;
    private final ViewGroup container;
    private final KjSplashAdListener listener;
    private List<LocalChooseBean> channels;
    private SplashAdLoader splashAdLoader;
    private SplashController splashController;

    public KjSplashAd(Activity activity, DrawSlot slot, ViewGroup container, KjSplashAdListener listener) {
        this.activity = activity;
        this.slot = slot;
        this.container = container;
        this.listener = listener;
    }

    public void loadAd() {
        channels = ZoneConfig.channels(slot.getAdZoneId());
        if (!againAssignAds()) {
            // Unlike KjRewardVideoAD, this failure is reported synchronously, before loadAd
            // returns.
            listener.onFailed("暂无广告渠道");
        }
    }

    /**
     * 展示已加载的渠道（加载与展示分离时由宿主调用）
     */
    public void showAd() {
        if (!GlobalConstants.IS_LOADSHOW_SPLIT) {
            return;
        }
        if (splashController != null) {
            splashController.showSplash();
        } else if (splashAdLoader != null) {
            // An API-channel splash has no show method here. It is displayed by firing the API
            // show callback with no view group and no ad object.
            splashAdLoader.apiListener.onAdShowApi(null, null);
        }
    }

    /**
     * 加载下一个渠道：bd 走百度，其余走接口广告
     */
    @Override
    public boolean againAssignAds() {
        if (channels.isEmpty()) {
            return false;
        }
        LocalChooseBean chooseBean = channels.remove(0);
        // Both fields are cleared first, so showAd never reaches the loader of a channel that has
        // already failed.
        splashAdLoader = null;
        splashController = null;
        if ("bd".equals(chooseBean.getAdType())) {
            splashController = new SplashController(activity, container, new roundView(activity), listener, this, chooseBean);
        } else {
            splashAdLoader = new SplashAdLoader(activity, container, new roundView(activity), listener, this, chooseBean);
        }
        return true;
    }
}
