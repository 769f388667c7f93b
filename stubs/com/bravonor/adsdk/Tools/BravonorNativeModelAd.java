// Stand-in for the ad service's native template ad request (no channel code for it in this build):
// answers with the slot's number of placeholder ads.
package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bravonor.adsdk.Interface.NativeModelListener;
import com.bravonor.adsdk.bean.DrawSlot;
import com.bravonor.adsdk.bean.ModelAdResponse;

import java.util.ArrayList;
import java.util.List;

public class BravonorNativeModelAd {
    private final Activity activity;
    private final DrawSlot slot;
    private final NativeModelListener listener;

    public BravonorNativeModelAd(Activity activity, DrawSlot slot, NativeModelListener listener) {
        this.activity = activity;
        this.slot = slot;
        this.listener = listener;
    }

    public void requestAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<ModelAdResponse> ads = new ArrayList<>();
            for (int i = 0; i < slot.getAdNum(); i++) {
                ads.add(new ModelAdResponse(activity, listener));
            }
            listener.reqSuccess(ads);
        });
    }
}
