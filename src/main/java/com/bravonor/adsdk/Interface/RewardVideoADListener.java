/*
 * Reward video callbacks. KjRewardVideoAD posts videoAdFailed on the main thread when no channel
 * is configured, and rewardInfo arrives as string pairs.
 */
package com.bravonor.adsdk.Interface;

import java.util.Map;

/**
 * 激励视频回调
 */
public interface RewardVideoADListener {
    void videoADClick();

    void videoADShow();

    void videoAdClose();

    void videoAdFailed(String msg);

    void videoCached();

    void videoLoadSuccess();

    void videoPlayComplete();

    void videoRewardVerify(Map<String, String> rewardInfo);
}
