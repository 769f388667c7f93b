/*
 * Loads a Baidu splash ad into a full-size RelativeLayout placed inside the caller's container.
 * The ad is shown right after loading, or later through showSplash when
 * GlobalConstants.IS_LOADSHOW_SPLIT is set. When the ad is presented, the SDK callbacks mount the
 * roundView, forward show, exposure and click events to the KjSplashAdListener, and report them
 * with the current eCPM level. A non-zero bid floor is checked on load and again before showing.
 * Falling short, an SDK failure or a not-ready ad all go through handleError, which clears the
 * container and reports the failure with both listeners.
 */
package com.bravonor.adsdk.baidu;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.Utils.AdEventType;
import com.bravonor.adsdk.Utils.AdReporter;
import com.bravonor.adsdk.Utils.AdUtils;
import com.bravonor.adsdk.Utils.ErrorConstants;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.global.GlobalConstants;
import com.bravonor.adsdk.report.AdStateReporter;
import com.bravonor.adsdk.view.roundView;

public class SplashController {
    private BaseAgainAssignAdsListener againAssignListener;
    private LocalChooseBean chooseBean;
    private SplashAd splashAd;
    private Activity activity;
    private ViewGroup container;
    private int bidFloor;
    private String unionZoneId;
    private long requestStartTime;
    private Integer regionClick = 0;
    private roundView splashView;
    private RelativeLayout splashContainer;
    private KjSplashAdListener splashListener;

    /**
     * If any argument is null the constructor returns before storing anything, so no request is
     * made.
     */
    public SplashController (Activity activity, ViewGroup container, roundView splashView, KjSplashAdListener splashListener, BaseAgainAssignAdsListener againAssignListener, LocalChooseBean chooseBean){
    	if(activity==null||container==null||splashView==null||splashListener==null||againAssignListener==null||chooseBean==null)
    		return;
        this.activity = activity;
        this.container = container;
        this.splashView = splashView;
        this.splashListener = splashListener;
        this.againAssignListener = againAssignListener;
        this.chooseBean = chooseBean;
        unionZoneId =  this.chooseBean.getUnionZoneId();
        regionClick = this.chooseBean.getRegionClick();
        bidFloor = this.chooseBean.getBidFloor();
        loadSplash();
    }
	/**
	 * Checked before loading, on the load callback and before showing, so no views are touched on
	 * a destroyed or finishing activity.
	 */
	private boolean isActivityUnavailable() {
		return activity==null||activity.isDestroyed()||activity.isFinishing();
	}
	private void loadSplash() {
		if (isActivityUnavailable()) return;
		SplashInteractionListener interactionListener = new SplashInteractionListener() {
            @Override
            public void onAdDismissed() {
            }
            @Override
            public void onAdFailed(String s) {
                handleError(0,s);
            }
            @Override
            public void onAdPresent() {
                // Logs the milliseconds from the request start to presentation.
                Log.i("interface_time","Splash_getAD_BD："+(System.currentTimeMillis()-requestStartTime));
                // A view can have only one parent, so the roundView's old parent is cleared first.
                // This removes any siblings too.
                if(splashView!=null &&splashView.getParent()!=null) {
                    ((ViewGroup) splashView.getParent()).removeAllViews();
                }
                splashContainer.addView(splashView);
                splashListener.onAdShow();
                AdUtils.onSplashShown(5,splashListener,activity,splashView);
                // An empty level is reported as -1.
                int ecpm = splashAd==null||TextUtils.isEmpty(splashAd.getECPMLevel())?-1:Integer.parseInt(splashAd.getECPMLevel());
                reportAdEvent(AdEventType.SHOW, ecpm);

            }
            @Override
            public void onAdExposed() {
                splashListener.onADExposure();
                int ecpm = splashAd==null||TextUtils.isEmpty(splashAd.getECPMLevel())?-1:Integer.parseInt(splashAd.getECPMLevel());
                reportAdEvent(AdEventType.EXPOSURE, ecpm);
            }
            @Override
            public void onAdClick() {
                splashListener.onAdClick();
                // From the listener's view a click also ends the splash, since onAdDismiss follows
                // onAdClick at once.
                splashListener.onAdDismiss();
                AdUtils.onSplashClicked();
                int ecpm = splashAd==null||TextUtils.isEmpty(splashAd.getECPMLevel())?-1:Integer.parseInt(splashAd.getECPMLevel());
                reportAdEvent(AdEventType.CLICK, ecpm);
            }

            @Override
            public void onLpClosed() {

            }
            @Override
            public void onAdSkip() {
            }

            @Override
            public void onAdCacheSuccess() {

            }

            @Override
            public void onAdCacheFailed() {

            }
            @Override
            public void onADLoaded() {
                if(isActivityUnavailable()||splashAd==null)return;
                // With no floor, loading is announced without any bid report.
                if(bidFloor==0){
						 if(splashListener!=null)splashListener.onADLoaded();
	                     if(!GlobalConstants.IS_LOADSHOW_SPLIT)
						 showSplash();
                     return;
                 }
                 String ecpm = splashAd.getECPMLevel();
				 // For example, with floor 30, level "25" or an empty level fails as below floor,
				 // while "30" or more reports a won bid with that level and continues.
				 if(TextUtils.isEmpty(ecpm)||Integer.parseInt(ecpm)<bidFloor){
					 handleError(0, ErrorConstants.ECPM_BELOW_FLOOR);
					 return;
                 }
                 AdReporter.reportBidResult(splashAd, true, Integer.parseInt(ecpm), bidFloor);
                 if(splashListener!=null)splashListener.onADLoaded();
				 // When loading and showing are split, the caller must call showSplash itself
				 // after onADLoaded.
				 if(!GlobalConstants.IS_LOADSHOW_SPLIT)
				 showSplash();

            }
        };
		requestStartTime = System.currentTimeMillis();
		// A new full-screen layout is made for each load and becomes the container's only child,
		// because the container is cleared first.
		splashContainer = new RelativeLayout(activity);
		splashContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		if(splashContainer.getParent()!=null) {
           ((ViewGroup) splashContainer.getParent()).removeAllViews();
        }
        container.removeAllViews();
        container.addView(splashContainer);
		RequestParameters.Builder builder = null;
		if(regionClick==0){
            builder = new RequestParameters.Builder().addExtra("use_dialog_frame","true");
        }else{
            builder = new RequestParameters.Builder().addExtra("use_dialog_frame","true");
        }
        // The request always carries use_dialog_frame set to "true".
        splashAd = new SplashAd(activity,unionZoneId,builder.build(),interactionListener);
        splashAd.load();
	}

	/**
	 * 显示开屏
	 */
	public void showSplash() {
	    if(isActivityUnavailable())return;
	    if(splashAd!=null){
	        // The floor check is repeated at show time because showSplash is public and may be
	        // called later. If splashAd is null, nothing happens and no error is reported.
	        if(splashAd.isReady()&&(bidFloor==0||(!TextUtils.isEmpty(splashAd.getECPMLevel())&&Integer.parseInt(splashAd.getECPMLevel())>=bidFloor))){
                splashAd.show(splashContainer);
            }else{
                handleError(0,"isReady is false");
            }
	    }

    }

	/**
	 * 上报广告事件
	 * @param type 点击或者曝光
	 */
	private void reportAdEvent(String type, int ecpm){
		if(chooseBean!=null) chooseBean.setEcpm(ecpm);
		AdStateReporter.reportEvent(activity,chooseBean,type);
	}
	
	private void handleError(int code, String reason){
		// Lost bids are reported with the floor as both price and floor.
		if(reason.equals(ErrorConstants.ECPM_BELOW_FLOOR)) AdReporter.reportBidResult(splashAd, false, bidFloor, bidFloor);
		// Clearing the container removes splashContainer and the ad inside it.
		if(container!=null) container.removeAllViews();
		int ecpm = splashAd==null||TextUtils.isEmpty(splashAd.getECPMLevel())?-1:Integer.parseInt(splashAd.getECPMLevel());
		reportFailure(reason, code+"", ecpm);
	}
	private void reportFailure(String errorMsg, String code, int ecpm) {
		if(chooseBean!=null){
			chooseBean.setExcpMsg(errorMsg);
			chooseBean.setExcpCode(code);
			chooseBean.setEcpm(ecpm);
		}else{
			// Without chooseBean, nothing is reported and neither listener is told of the failure.
			return;
		}
		AdStateReporter.reportFailure(activity,chooseBean,splashListener,againAssignListener);
	}
}
