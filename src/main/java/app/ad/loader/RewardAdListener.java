/*
 * Bridges reward video SDK callbacks to an AdEventListener and logs each event under the tag
 * "ADstate". It calls the listener without null checks, so a non-null one is required;
 * AdLoader.loadReward passes its callBack straight through. The loading dialog is dismissed on
 * load success or failure. When the video is cached, the listener gets onCached and then the ad
 * stored in the AdGroup is shown; on close that ad is destroyed.
 */
package app.ad.loader;

import android.util.Log;

import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.Tools.KjRewardVideoAD;
import com.evdavik.liuliu.mvvm.model.bean.AdGroup;

import app.ad.callback.AdEventListener;
import app.ui.dialog.LoadingDialog;

import java.util.Map;

public final class RewardAdListener implements RewardVideoADListener {

    public final LoadingDialog dialog;
    public final AdEventListener listener;
    public final AdGroup adGroup;

    public RewardAdListener(LoadingDialog dialog, AdEventListener listener, AdGroup adGroup) {
        this.dialog = dialog;
        this.listener = listener;
        this.adGroup = adGroup;
    }

    public void videoADClick() {
        this.listener.onAdClick();
        Log.i("ADstate", "激励视频被点击");
    }

    public void videoADShow() {
        this.listener.onAdShow();
        Log.i("ADstate", "激励视频展示");
    }

    public void videoAdClose() {
        KjRewardVideoAD rewardAd = (KjRewardVideoAD) this.adGroup.getAdObject();
        if (rewardAd != null) {
            rewardAd.destroy();
        }

        this.listener.onAdClose();
        Log.i("ADstate", "激励视频关闭");
    }

    public void videoAdFailed(String s) {
        // The dialog is closed before the error is forwarded, so the spinner does not stay up
        // after a failure.
        this.dialog.popup.dismiss();
        this.listener.onError(s);
        Log.i("ADstate", "激励视频错误：" + s);
    }

    public void videoCached() {
        this.listener.onCached();
        KjRewardVideoAD rewardAd = (KjRewardVideoAD) this.adGroup.getAdObject();
        if (rewardAd != null) {
            rewardAd.show();
        }
        Log.i("ADstate", "激励视频缓存完成");
    }

    public void videoLoadSuccess() {
        this.dialog.popup.dismiss();
        this.listener.onLoaded(this.adGroup);
        Log.i("ADstate", "激励视频加载成功");
    }

    public void videoPlayComplete() {
        this.listener.onVideoComplete();
        Log.i("ADstate", "激励视频播放完成");
    }

    /**
     * Reward verification info is ignored.
     */
    public void videoRewardVerify(Map<String, String> rewardInfo) {
    }
}
