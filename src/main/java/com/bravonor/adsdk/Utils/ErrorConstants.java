package com.bravonor.adsdk.Utils;

/**
 * 错误信息
 */
public class ErrorConstants {
    /** 渠道出价低于底价 */
    public static final String ECPM_BELOW_FLOOR = "ecpm低于底价";
}
