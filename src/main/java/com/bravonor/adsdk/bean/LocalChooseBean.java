/*
 * One channel of an ad zone, read from configuration. The fixed settings come from JSON and have
 * getters only, while adType and the report fields have setters so loading code can write results
 * back.
 */
package com.bravonor.adsdk.bean;

/**
 * 广告位的一个渠道：渠道配置（配置服务下发，Gson 解析）和上报字段
 */
public class LocalChooseBean {
    private String adZoneId;
    private String unionZoneId;
    /** 底价，0 表示不比价 */
    private int bidFloor;
    /** 1：热区点击 */
    private int regionClick;
    /** 1：下载前二次确认 */
    private int confirmAgain;
    /** 1：只有热区/摇一摇区域可点 */
    private int onlyRegionClick;
    /** 1：摇一摇 */
    private int isShake;
    /** 渠道类型：bd 百度，api 接口（接口广告加载后改为 i_+seat） */
    private String adType;
    // 上报字段
    private int ecpm;
    /**
     * Apart from excpMsg, which has a getter, the report fields can only be written here.
     */
    private String excpMsg;
    private String excpCode;
    private String excpType;
    private int adId;

    public String getAdZoneId() {
        return adZoneId;
    }

    public String getUnionZoneId() {
        return unionZoneId;
    }

    public int getBidFloor() {
        return bidFloor;
    }

    public int getRegionClick() {
        return regionClick;
    }

    public int getConfirmAgain() {
        return confirmAgain;
    }

    public int getOnlyRegionClick() {
        return onlyRegionClick;
    }

    public int getIsShake() {
        return isShake;
    }

    /**
     * KjSplashAd sends only the exact lowercase string bd to its Baidu controller; any other
     * value, including null, goes to the API loader.
     */
    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getExcpMsg() {
        return excpMsg;
    }

    public void setEcpm(int ecpm) {
        this.ecpm = ecpm;
    }

    public void setExcpMsg(String excpMsg) {
        this.excpMsg = excpMsg;
    }

    public void setExcpCode(String excpCode) {
        this.excpCode = excpCode;
    }

    public void setExcpType(String excpType) {
        this.excpType = excpType;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }
}
