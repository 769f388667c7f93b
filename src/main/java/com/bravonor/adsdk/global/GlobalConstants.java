package com.bravonor.adsdk.global;

import android.content.res.Resources;

/**
 * 全局配置
 */
public class GlobalConstants {
    /** 加载与展示分离：加载成功后由宿主调用 showAd 展示 */
    public static final boolean IS_LOADSHOW_SPLIT = true;
    /** 屏幕宽度(px) */
    public static int Width = Resources.getSystem().getDisplayMetrics().widthPixels;
    /** 广告接口地址：系统属性 "bravonor.host"，指向本机 */
    public static String host = System.getProperty("bravonor.host", "http://localhost:8080");
}
