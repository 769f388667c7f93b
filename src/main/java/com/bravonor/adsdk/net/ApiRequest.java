/*
 * HTTP layer for the ad code. requestApiAd posts parameters to the ad endpoint on a new thread and
 * hands the text or the error back on the main looper, while send is the blocking request that
 * both it and NoticeReporter use. Every request opens its own connection with five-second connect
 * and read timeouts and disconnects when it finishes.
 */
package com.bravonor.adsdk.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bravonor.adsdk.api.Interface.ReqCallBack;
import com.bravonor.adsdk.global.GlobalConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 广告接口请求
 */
public class ApiRequest {
    /** 接口广告请求的 tag */
    private static final int TAG_API_AD = 13;

    /**
     * 在子线程把编码后的参数 POST 到广告接口，结果在主线程回调（tag 13）
     */
    public static void requestApiAd(Context context, String params, ReqCallBack<String> callBack) {
        new Thread(() -> {
            Handler main = new Handler(Looper.getMainLooper());
            try {
                String result = send(GlobalConstants.host + "/adsdk/api", "POST", params);
                main.post(() -> callBack.onReqSuccess(TAG_API_AD, result));
            } catch (IOException e) {
                // getMessage() can be null, and String.valueOf turns that into the text "null"
                // instead of passing null on.
                main.post(() -> callBack.onReqFailed(TAG_API_AD, String.valueOf(e.getMessage())));
            }
        }).start();
    }

    /**
     * 同步请求，返回响应文本；非 200 抛 IOException
     */
    public static String send(String url, String method, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setRequestMethod(method);
            // A null body skips writing output entirely, which is how NoticeReporter sends its
            // tracking calls.
            if (body != null) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Any status other than exactly 200, such as 204 or 404, becomes an IOException that
            // callers treat as a failure.
            if (conn.getResponseCode() != 200) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            try (InputStream in = conn.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            conn.disconnect();
        }
    }
}
