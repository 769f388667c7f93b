/*
 * Builds the JSON request parameters for an ad call and fills tracking-URL macros from static
 * ad-size state. setAdSize must run first, because until then both sizes are 0.
 */
package com.bravonor.adsdk.Utils;

import android.content.Context;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数与点击宏
 */
public class ParamUtils {
    /** 广告布局完成后的宽高(px)，替换 __WIDTH__ / __HEIGHT__ */
    private static int adWidth;
    private static int adHeight;

    /**
     * 请求参数（JSON）
     */
    public static String buildParams(Context context, String type, String adZoneId, String unionZoneId) {
        // LinkedHashMap keeps the keys in insertion order in the JSON, and with default settings
        // Gson leaves out keys whose value is null.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("adZoneId", adZoneId);
        params.put("unionZoneId", unionZoneId);
        params.put("pkg", context.getPackageName());
        return new Gson().toJson(params);
    }

    /**
     * 替换点击监测地址里的宏：__TS__ 时间戳(ms)，__WIDTH__ / __HEIGHT__ 广告宽高
     */
    public static String formatClickUrl(String url) {
        // Every occurrence is replaced. For example, a 1080x600 ad turns w=__WIDTH__&h=__HEIGHT__
        // into w=1080&h=600.
        return url.replace("__TS__", String.valueOf(System.currentTimeMillis()))
                .replace("__WIDTH__", String.valueOf(adWidth))
                .replace("__HEIGHT__", String.valueOf(adHeight));
    }

    public static void setAdSize(int width, int height) {
        adWidth = width;
        adHeight = height;
    }
}
