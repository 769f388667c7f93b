package com.bravonor.adsdk.Interface;

/**
 * 渠道失败后改派：由广告入口实现，失败的渠道交给下一个渠道
 */
public interface BaseAgainAssignAdsListener {
    /**
     * 加载下一个渠道
     *
     * @return 没有渠道可派时返回 false，失败交给广告回调
     */
    boolean againAssignAds();
}
