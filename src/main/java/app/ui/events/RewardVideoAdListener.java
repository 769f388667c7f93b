/*
 * Listener for a rewarded video ad in ExternalAdActivity. An error and a close both end the ad
 * through finishAd, and every other callback is ignored, including video completion.
 */
package app.ui.events;

import app.ad.callback.AdEventListener;
import com.bravonor.adsdk.Tools.KjRewardVideoAD;
import com.evdavik.liuliu.mvvm.model.bean.AdGroup;
import com.evdavik.liuliu.mvvm.view.activity.ExternalAdActivity;

/**
 * 激励视频广告监听器
 */
public final class RewardVideoAdListener implements AdEventListener<KjRewardVideoAD> {
    public final ExternalAdActivity activity;

    public RewardVideoAdListener(ExternalAdActivity a) {
        this.activity = a;
    }

    @Override
    public void onLoaded(AdGroup<KjRewardVideoAD> adGroup) {
        // No-op
    }

    @Override
    public void onAdClick() {
        // No-op
    }

    @Override
    public void onError(String msg) {
        // Errors take the same finishAd path as a close. Unlike InterstitialAdListener, this does
        // not touch allowBack or call onBackPressed.
        activity.finishAd();
    }

    @Override
    public void onCached() {
        // No-op
    }

    @Override
    public void onAdClose() {
        activity.finishAd();
    }

    @Override
    public void onAdShow() {
        // No-op
    }

    @Override
    public void onVideoComplete() {
        // No-op
    }
}
