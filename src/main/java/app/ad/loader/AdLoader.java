/*
 * Shared entry point that requests reward video, native and interstitial ads from the ad SDK,
 * routing SDK events through per-type listener classes to an AdEventListener. Each load first
 * checks VipChecker.adsEnabled(); when that returns false the request ends with onError unless a
 * bypass flag allows it, and native ads have no bypass. For reward and interstitial ads an AdGroup
 * is created, given to the listener, and filled with the ad object before loading, so the listener
 * can later fetch that ad to show or destroy it. Interstitials are also held back until a delay
 * since first launch has passed.
 */
package app.ad.loader;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.bravonor.adsdk.Tools.BravonorNativeModelAd;
import com.bravonor.adsdk.Tools.KjInterstitialFullScreenVideoAd;
import com.bravonor.adsdk.Tools.KjRewardVideoAD;
import com.bravonor.adsdk.bean.DrawSlot;
import com.bravonor.adsdk.bean.ModelAdResponse;
import com.bravonor.adsdk.global.KJADSize;
import com.evdavik.liuliu.mvvm.model.bean.AdGroup;

import app.ad.callback.AdEventListener;
import app.config.AppConfig;
import app.ui.dialog.LoadingDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * 广告加载器
 * 统一管理广告（激励视频、原生广告、插屏广告）的加载
 */
public final class AdLoader {

    /**
     * Created once in the static block; callers use this instance.
     */
    public static final AdLoader instance;

    static {
        instance = new AdLoader();
    }

    // ==================== 激励视频 ====================

    public final void loadReward(FragmentActivity activity, boolean nullBuyIgnore, AdEventListener<KjRewardVideoAD> callBack) {
        // nullBuyIgnore set to true loads the reward ad even when ads are disabled.
        if (!VipChecker.adsEnabled() && !nullBuyIgnore) {
            callBack.onError("会员免广告");
        } else {
            // The same dialog goes to RewardAdListener, which dismisses it when the ad loads or
            // fails.
            final LoadingDialog dialog = new LoadingDialog(activity);
            // Shows the spinner and hides the icon while loading.
            dialog.binding.pro.setVisibility(View.VISIBLE);
            dialog.binding.ivIc.setVisibility(View.INVISIBLE);
            dialog.binding.tvContent.setText("加载中");

            if (!dialog.popup.isShowing()) {
                dialog.popup.show();
            }

            AdGroup adGroup = new AdGroup<>();
            RewardAdListener lis = new RewardAdListener(dialog, callBack, adGroup);

            DrawSlot slot = new DrawSlot.Builder().setAdZoneId("<REWARD_VIDEO_AD_ZONE_ID>").build();
            KjRewardVideoAD rewardAd = new KjRewardVideoAD(activity, slot, lis, true);
            // Stored before load() so callbacks fired during loading can already read the ad
            // object.
            adGroup.setAdObject(rewardAd);
            rewardAd.load();
            if (!dialog.popup.isShowing()) {
                dialog.popup.show();
            }

        }
    }

    // ==================== 原生广告 ====================

    public final void loadNative(FragmentActivity activity, FrameLayout flContainer, int type, AdEventListener<ModelAdResponse> callBack) {
        if (!VipChecker.adsEnabled()) {
            callBack.onError("会员免广告");
        } else {
            BravonorNativeModelAd nativeAd;
            // Type 13 selects the secondary zone; both branches otherwise request one ad of width
            // AppConfig.adWidth and height -2.
            if (type != 13) {
                DrawSlot slot = (new DrawSlot.Builder())
                        .setAdZoneId("<NATIVE_AD_ZONE_ID>")
                        .setAdNum(1)
                        .setKjadSize(new KJADSize(AppConfig.adWidth, -2))
                        .build();
                // A fresh AdGroup is filled by the listener on success, and the ad's view is
                // placed into flContainer.
                NativeAdListener listener = new NativeAdListener(new AdGroup<>(), flContainer, callBack);

                nativeAd = new BravonorNativeModelAd(activity, slot, listener);
                nativeAd.requestAd();
            } else {
                DrawSlot slot = (new DrawSlot.Builder())
                        .setAdZoneId("<NATIVE_AD_ZONE_ID_SECONDARY>")
                        .setAdNum(1)
                        .setKjadSize(new KJADSize(AppConfig.adWidth, -2))
                        .build();
                NativeAdListener listener = new NativeAdListener(new AdGroup<>(), flContainer, callBack);

                nativeAd = new BravonorNativeModelAd(activity, slot, listener);
                nativeAd.requestAd();

            }

        }
    }

    // ==================== 插屏广告 ====================

    public final void loadInterstitial(FragmentActivity activity, Boolean vipIgnore, AdEventListener<KjInterstitialFullScreenVideoAd> callBack) {
        if (!VipChecker.adsEnabled()) {
            // vipIgnore is read only when ads are disabled, and checkNotNull throws if it is null
            // there.
            Intrinsics.checkNotNull(vipIgnore);
            if (!vipIgnore) {
                if (callBack != null) {
                    callBack.onError("会员免广告");
                }
                return;
            }
        }
        String timeKey = AppConfig.firstLaunchTimeKey;
        // 未记录时间时按当前时间计算，即仍处于新用户保护期
        long savedTime = activity.getSharedPreferences(timeKey, Context.MODE_PRIVATE).getLong(timeKey, 0L);
        long startTime = savedTime == 0L ? System.currentTimeMillis() : savedTime;
        // The first-launch time is read from shared preferences under
        // AppConfig.firstLaunchTimeKey. Example: if getAdDelayed() is 60000 and first launch was
        // 30000 ms ago, 30000 > 60000 is false and onError reports the protection period. An
        // unrecorded time gives an elapsed time near zero.
        if (System.currentTimeMillis() - startTime > AppConfig.settings.getAdDelayed()) {
            AdGroup adGroup = new AdGroup<>();

            DrawSlot slot = new DrawSlot.Builder().setAdZoneId("<INTERSTITIAL_AD_ZONE_ID>").build();
            InterstitialAdListener lis = new InterstitialAdListener(adGroup, callBack);
            KjInterstitialFullScreenVideoAd interstitialAd = new KjInterstitialFullScreenVideoAd(activity, slot, lis);
            adGroup.setAdObject(interstitialAd);
            interstitialAd.loadInterstitialAd();
        } else if (callBack != null) {
            callBack.onError("新用户保护期");
        }
    }

    /**
     * 插屏广告（默认参数，不转发回调）
     */
    public static void loadInterstitialDefault(AdLoader loader, FragmentActivity activity, Boolean vipIgnore,
                                               AdEventListener callback, int flags) {
        // Bit 2 of flags forces FALSE; for example flags 2 gives FALSE and flags 0 keeps
        // vipIgnore. The callback is never forwarded: null is passed, and the listener's null
        // checks absorb it.
        Boolean ignoreVip = (flags & 2) != 0 ? Boolean.FALSE : vipIgnore;
        loader.loadInterstitial(activity, ignoreVip, null);
    }
}
