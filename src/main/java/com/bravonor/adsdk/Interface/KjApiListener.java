/*
 * Callbacks for the API ad channel. KjSplashAd.showAd calls onAdShowApi with two nulls, so
 * implementations must accept a null view group and a null view object.
 */
package com.bravonor.adsdk.Interface;

import android.view.ViewGroup;

import com.bravonor.adsdk.bean.AdKjApiData;

/**
 * API 渠道广告回调
 */
public interface KjApiListener {
    void onAdLoadSucessApi(AdKjApiData adKjApiData);

    void onAdErrorApi(String code, String msg);

    void onAdTimeoutApi(String msg);

    void onAdShowApi(ViewGroup viewGroup, Object viewObject);

    void onAdClickApi(Object viewObject);
}
