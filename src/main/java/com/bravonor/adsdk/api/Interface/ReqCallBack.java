/*
 * Request outcome callback; ApiRequest invokes it on the main thread with tag 13.
 */
package com.bravonor.adsdk.api.Interface;

/**
 * 网络请求回调，tag 区分请求
 */
public interface ReqCallBack<T> {
    void onReqSuccess(int tag, T result);

    void onReqFailed(int tag, String errorMsg);
}
