/*
 * Native template ad callbacks. A request yields a list of responses or an error message, and each
 * ad view then reports show, click and close.
 */
package com.bravonor.adsdk.Interface;

import android.view.View;

import com.bravonor.adsdk.bean.ModelAdResponse;

import java.util.List;

/**
 * 原生模板广告回调
 */
public interface NativeModelListener {
    void onAdClick(View view);

    void onAdClose(View view);

    void onAdShow(View view);

    void reqError(String msg);

    void reqSuccess(List<? extends ModelAdResponse> list);
}
