/*
 * Turns native ad SDK callbacks into AdEventListener calls and places the loaded ad's view into
 * the given container. The AdGroup starts empty and receives the first response on success. On
 * close, the ad object stored there is destroyed before the listener hears of it. Every forward
 * skips a null listener.
 */
package app.ad.loader;

import android.view.View;
import android.view.ViewGroup;

import com.bravonor.adsdk.Interface.NativeModelListener;
import com.bravonor.adsdk.bean.ModelAdResponse;
import com.evdavik.liuliu.mvvm.model.bean.AdGroup;

import app.ad.callback.AdEventListener;

import java.util.List;

/**
 * 原生广告监听器
 */
public final class NativeAdListener implements NativeModelListener {

    public final AdGroup adGroup;
    public final ViewGroup container;
    public final AdEventListener listener;

    public NativeAdListener(AdGroup adGroup, ViewGroup container, AdEventListener listener) {
        this.adGroup = adGroup;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void onAdClick(View view) {
        if (listener != null) {
            listener.onAdClick();
        }
    }

    @Override
    public void onAdClose(View view) {
        // Null when no successful response was stored, so destroy is skipped.
        ModelAdResponse nativeResp = (ModelAdResponse) adGroup.getAdObject();
        if (nativeResp != null) {
            nativeResp.destroy();
        }
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public void onAdShow(View view) {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void reqError(String error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    @Override
    public void reqSuccess(List<? extends ModelAdResponse> list) {
        // With an empty list nothing is stored or added, yet onLoaded still runs with an AdGroup
        // whose ad object is unchanged.
        if (!list.isEmpty()) {
            AdGroup adGroup = this.adGroup;
            ModelAdResponse res = list.get(0);
            adGroup.setAdObject(res);
            // Old views are cleared so the container holds only the new ad's view.
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            ModelAdResponse adObject = (ModelAdResponse) adGroup.getAdObject();
            if (adObject != null) {
                View view = adObject.getView();
                if (view != null) {
                    container.addView(view);
                }
            }
        }
        if (listener != null) {
            listener.onLoaded(adGroup);
        }
    }
}
