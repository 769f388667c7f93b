/*
 * Sends the Baidu ad object its bid outcome. The two overloads differ only in the ad type they
 * accept.
 */
package com.bravonor.adsdk.Utils;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;

/**
 * 竞价结果通知渠道
 */
public class AdReporter {
    /**
     * @param win   是否胜出
     * @param price 胜出时为本次出价，落败时为胜出价
     * @param floor 底价
     */
    public static void reportBidResult(RewardVideoAd ad, boolean win, int price, int floor) {
        // Win and loss use different notices but take the same arguments. For example, a loss at a
        // winning price of 300 over a floor of 100 sends (300, 100).
        if (win) {
            ad.sendWinNotice(price, floor);
        } else {
            ad.sendLossNotice(price, floor);
        }
    }

    public static void reportBidResult(SplashAd ad, boolean win, int price, int floor) {
        if (win) {
            ad.sendWinNotice(price, floor);
        } else {
            ad.sendLossNotice(price, floor);
        }
    }
}
