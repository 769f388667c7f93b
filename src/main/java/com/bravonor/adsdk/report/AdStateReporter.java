/*
 * Sends ad events to the server and, when an ad fails, passes it on to the next channel.
 * reportEvent serialises the event type, the app package and the chosen channel bean with Gson,
 * encodes the JSON through DataCodec and posts it from a new thread. Each reportFailure first
 * reports a "fail" event, then asks againAssignAds for another channel. Only when that returns
 * false does it pass the bean's exception message to the splash or reward-video listener.
 */
package com.bravonor.adsdk.report;

import android.content.Context;

import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.Utils.DataCodec;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.global.GlobalConstants;
import com.bravonor.adsdk.net.ApiRequest;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 广告状态上报
 */
public class AdStateReporter {
    /**
     * 上报事件（展示、曝光、点击、失败）和渠道字段，子线程发送，结果不处理
     */
    public static void reportEvent(Context context, LocalChooseBean chooseBean, String type) {
        // A LinkedHashMap keeps the JSON keys in insertion order: event, pkg, channel.
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("event", type);
        event.put("pkg", context.getPackageName());
        event.put("channel", chooseBean);
        // The body is built on the calling thread, so the bean is captured as it is at call time,
        // not when the thread runs.
        String body = DataCodec.encode(new Gson().toJson(event));
        new Thread(() -> {
            try {
                ApiRequest.send(GlobalConstants.host + "/adsdk/report", "POST", body);
            } catch (IOException ignored) {
            }
        }).start();
    }

    /**
     * 上报失败并改派下一个渠道；没有渠道时回调开屏失败
     */
    public static void reportFailure(Context context, LocalChooseBean chooseBean, KjSplashAdListener listener, BaseAgainAssignAdsListener againAssignListener) {
        reportEvent(context, chooseBean, "fail");
        if (!againAssignListener.againAssignAds()) {
            listener.onFailed(chooseBean.getExcpMsg());
        }
    }

    /**
     * 上报失败并改派下一个渠道；没有渠道时回调激励视频失败
     */
    public static void reportFailure(Context context, LocalChooseBean chooseBean, RewardVideoADListener listener, BaseAgainAssignAdsListener againAssignListener) {
        reportEvent(context, chooseBean, "fail");
        if (!againAssignListener.againAssignAds()) {
            listener.videoAdFailed(chooseBean.getExcpMsg());
        }
    }
}
