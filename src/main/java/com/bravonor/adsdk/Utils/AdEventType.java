/*
 * String values for the kinds of ad events a report can name.
 */
package com.bravonor.adsdk.Utils;

/**
 * 上报的广告事件类型
 */
public class AdEventType {
    public static final String SHOW = "show";
    public static final String EXPOSURE = "exposure";
    public static final String CLICK = "click";
}
