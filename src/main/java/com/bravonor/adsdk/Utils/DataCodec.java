/*
 * Base64 over UTF-8 without line breaks, so decode(encode(s)) returns s. decode throws
 * IllegalArgumentException on text that is not valid Base64.
 */
package com.bravonor.adsdk.Utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 广告接口的请求/返回编码：UTF-8 文本的 Base64
 */
public class DataCodec {
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
