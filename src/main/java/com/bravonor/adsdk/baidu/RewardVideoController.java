/*
 * Wraps a Baidu RewardVideoAd for one placement, and the constructor starts loading it at once.
 * SDK callbacks go to the RewardVideoADListener, while exposures, clicks, bid results and failures
 * go to the reporters. With a bid floor set, load and cache success are passed on only if the ad's
 * eCPM level reaches the floor; otherwise the path ends in handleFailure. The two pending flags
 * make the bid result and the failure report one-shot per instance.
 */
package com.bravonor.adsdk.baidu;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.Utils.AdEventType;
import com.bravonor.adsdk.Utils.AdReporter;
import com.bravonor.adsdk.Utils.ErrorConstants;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.report.AdStateReporter;

public class RewardVideoController {
    private Activity activity;
    private RewardVideoADListener videoListener;
    private BaseAgainAssignAdsListener againAssignListener;
	private RewardVideoAd rewardVideoAd;
    private LocalChooseBean chooseBean;
    private int bidFloor;
	private String unionZoneId;
	/**
	 * Tags for notifyLoadState that tell load success (1) from video cache success (2); both pass
	 * through the same floor check.
	 */
	private static int loadSuccessState = 1;
	private static int cachedState = 2;
	/**
	 * Shared by the load and failure paths so a bid result is reported at most once.
	 */
	private boolean ecpmReportPending = true;
	/**
	 * A failure is reported at most once, also after an above-floor load has been reported.
	 */
	private boolean failureReportPending = true;
	/**
	 * Created with the object, so it already exists when loadAd hands it to the RewardVideoAd.
	 */
	private RewardVideoAd.RewardVideoAdListener adListener = new RewardVideoAd.RewardVideoAdListener() {
		@Override
		public void onAdShow() {
			videoListener.videoADShow();
			reportAdEvent(AdEventType.EXPOSURE);
		}

		@Override
		public void onAdClick() {
			videoListener.videoADClick();
			reportAdEvent(AdEventType.CLICK);
		}

		@Override
		public void onRewardVerify(boolean reward) {
			// The SDK's reward flag is not forwarded; the listener always receives null.
			videoListener.videoRewardVerify(null);
		}

		@Override
		public void onAdClose(float progress) {
			videoListener.videoAdClose();
		}

		@Override
		public void onAdFailed(String reason) {
		    // SDK failures use code 0, the same as local failures, so only the reason text tells
		    // them apart.
		    handleFailure(0,reason);
		}

		@Override
		public void onAdLoaded() {
		    notifyLoadState(loadSuccessState);
		}

		@Override
		public void playCompletion() {
		    videoListener.videoPlayComplete();
		}

		@Override
		public void onAdSkip(float progress) {

		}

		@Override
		public void onVideoDownloadSuccess() {
            notifyLoadState(cachedState);
		}

		@Override
		public void onVideoDownloadFailed() {
			// A failed video download ends the ad like any other failure; because handleFailure is
			// one-shot, only the first failure is reported.
			handleFailure(0,"视频物料缓存失败");
		}
	};

    /**
     * If any argument is null the constructor returns before storing anything, so no ad is loaded
     * and every field keeps its default.
     */
    public RewardVideoController( Activity activity,RewardVideoADListener videoListener, BaseAgainAssignAdsListener againAssignListener,LocalChooseBean chooseBean){
    	if(activity ==null||videoListener==null||againAssignListener==null||chooseBean==null)
    		return;
        this.activity = activity;
        this.videoListener = videoListener;
        this.againAssignListener =againAssignListener;
	    this.chooseBean = chooseBean;
        unionZoneId = this.chooseBean.getUnionZoneId();
        bidFloor = this.chooseBean.getBidFloor();
		loadAd(unionZoneId);
    }

    public void showAd(){
        // With a floor, the ad is shown only when its eCPM level parses to at least bidFloor. For
        // example, with floor 50, level "60" shows, while "40" or an empty level goes to
        // handleFailure.
        if (null != rewardVideoAd && rewardVideoAd.isReady() && (bidFloor==0||(!TextUtils.isEmpty(rewardVideoAd.getECPMLevel())&&Integer.parseInt(rewardVideoAd.getECPMLevel())>=bidFloor))){
            rewardVideoAd.show();
        }else{
        	handleFailure(0,"isReady is "+(rewardVideoAd!=null&&rewardVideoAd.isReady()));
        }
    }

	/**
	 * 上报广告事件（点击、曝光）
	 * @param type AdEventType.EXPOSURE:曝光  AdEventType.CLICK:点击
	 */
	private void reportAdEvent(String type) {
		// A missing or empty eCPM level is reported as -1.
		int ecpm = rewardVideoAd==null||TextUtils.isEmpty(rewardVideoAd.getECPMLevel())?-1:Integer.parseInt(rewardVideoAd.getECPMLevel());
		if(chooseBean!=null) chooseBean.setEcpm(ecpm);
		AdStateReporter.reportEvent(activity,chooseBean,type);
	}

	/**
	 * 加载广告
	 */
	private void loadAd(String unionZoneId){
		// The callbacks in adListener read this field, so it is set before load() can trigger
		// them.
		rewardVideoAd = new RewardVideoAd(activity, unionZoneId, adListener,false);
		rewardVideoAd.load();
	}

	/**
	 * 处理加载成功的逻辑，包括加载成功和缓存成功
	 */
	private void notifyLoadState(int state){
		if(rewardVideoAd ==null) return;
		if (bidFloor==0){
			if (state == loadSuccessState){
				videoListener.videoLoadSuccess();
			}else if (state == cachedState){
				videoListener.videoCached();
			}
		}else if (!TextUtils.isEmpty(rewardVideoAd.getECPMLevel()) && Integer.parseInt(rewardVideoAd.getECPMLevel())>=bidFloor){
			if(ecpmReportPending){
				ecpmReportPending = false;
            	AdReporter.reportBidResult(rewardVideoAd, true, Integer.parseInt(rewardVideoAd.getECPMLevel()), bidFloor);
			}
			if (state == loadSuccessState){
				videoListener.videoLoadSuccess();
			}else if (state == cachedState){
				videoListener.videoCached();
			}
		}else{
			// A level below the floor, or an empty one, counts as a failure and is reported as a
			// lost bid.
			handleFailure(0, ErrorConstants.ECPM_BELOW_FLOOR);
        }
	}

	/**
	 * 统一处理失败和错误
	 */
	private void handleFailure(int errorCode, String reason){
		if(rewardVideoAd ==null) return;
		if(failureReportPending){
			failureReportPending = false;
			// Clearing this flag stops a later above-floor callback from also reporting a winning
			// bid.
			ecpmReportPending = false;
			// A lost bid is reported with the floor as both price and floor, not with the ad's own
			// level.
			if(reason.equals(ErrorConstants.ECPM_BELOW_FLOOR)) AdReporter.reportBidResult(rewardVideoAd, false, bidFloor, bidFloor);
            int ecpm = rewardVideoAd==null||TextUtils.isEmpty(rewardVideoAd.getECPMLevel())?-1:Integer.parseInt(rewardVideoAd.getECPMLevel());
		    reportFailure(reason, errorCode+"", ecpm);
		}
	}
	/**
	 * 上报 广告失败事件
	 */
	private void reportFailure(String errorMsg, String code,int ecpm) {
		// The failure details are written into the shared chooseBean, overwriting any eCPM set by
		// earlier events, before the bean is reported.
		if(chooseBean!=null){
			chooseBean.setExcpMsg(errorMsg);
			chooseBean.setExcpCode(code);
			chooseBean.setEcpm(ecpm);
		}
		AdStateReporter.reportFailure(activity,chooseBean,videoListener,againAssignListener);
	}

}
