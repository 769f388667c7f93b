/*
 * Sends tracking requests off the calling thread and discards the results, so callers never wait
 * and never learn of failures.
 */
package com.bravonor.adsdk.Utils;

import android.content.Context;

import com.bravonor.adsdk.net.ApiRequest;

import java.io.IOException;

/**
 * 第三方监测上报（曝光、点击）
 */
public class NoticeReporter {
    /**
     * 在子线程逐个请求监测地址，失败不重试
     *
     * @param tag    请求 tag（14：监测），无回调
     * @param method GET / POST，缺省 GET
     */
    public static void report(Context context, String[] urls, int tag, String method) {
        // Any method other than POST, including null, is sent as GET. send gets a null body, so no
        // request body is written.
        String m = "POST".equalsIgnoreCase(method) ? "POST" : "GET";
        new Thread(() -> {
            for (String url : urls) {
                try {
                    ApiRequest.send(url, m, null);
                } catch (IOException ignored) {
                }
            }
        }).start();
    }
}
