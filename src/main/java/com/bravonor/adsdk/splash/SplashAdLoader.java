/*
 * Requests one splash ad for a zone and hands the outcome to a SplashApiListener. The constructor
 * copies the zone and click settings from the LocalChooseBean and starts the request at once. The
 * encoded reply arrives in onReqSuccess, where it is decoded, parsed with Gson and routed to the
 * listener's load or error method; a failed request goes to the listener's timeout method instead.
 * The static package helpers read and change the loader's private fields, so SplashApiListener,
 * SplashImageTarget and ShakeCallback all share this one mutable state through them. Errors end in
 * showError, which clears the container and reports the failure.
 */
package com.bravonor.adsdk.splash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.KjApiListener;
import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.Utils.AdUtils;
import com.bravonor.adsdk.Utils.DataCodec;
import com.bravonor.adsdk.Utils.ParamUtils;
import com.bravonor.adsdk.Utils.ShakeHelper;
import com.bravonor.adsdk.api.Interface.ReqCallBack;
import com.bravonor.adsdk.bean.AdKjApiData;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.net.ApiRequest;
import com.bravonor.adsdk.report.AdStateReporter;
import com.bravonor.adsdk.view.roundView;

public class SplashAdLoader implements ReqCallBack<String> {
    private Activity activity;
    private ViewGroup container;
    private roundView adView;
    private KjSplashAdListener splashListener;
    private BaseAgainAssignAdsListener againAssignListener;
    private LocalChooseBean chooseBean;
    private String adZoneId;
    private String unionZoneId;
    /**
     * A value of 1 selects a bottom hotspot button in SplashImageTarget; any other value allows
     * the shake mode or whole-container clicks.
     */
    private int regionClick;
    private int confirmAgain;
    private AdKjApiData apiData;
    private AdKjApiData.AdKjApiItemData itemData;
    private RelativeLayout contentLayout;
    private ShakeHelper shakeHelper;
    /**
     * Set from a successful response and used to build the "i_" ad type and the failure type.
     */
    private String seat = "";
    /**
     * A value of 1 enables shake-to-click, but it only takes effect when regionClick is not 1.
     */
    private int isShake;
    /**
     * A value of 1 limits the click listener to the hotspot or the shake area; any other value
     * makes the whole container clickable.
     */
    private int onlyRegionClick;
    private int bottomMargin = 85;//热区距离底部距离
    private int hotspotSideMargin = 30;//"热区距离两边的距离(统一两边),单位：dp"
    /**
     * Added to hotspotSideMargin, and the total in dp is subtracted from GlobalConstants.Width to
     * size the hotspot; with the defaults that is 30 + 30 = 60 dp.
     */
    private int hotspotSideOffset = 30;
    private int hotspotHeight = 60;//"热区高度,单位：dp"
    /**
     * Starts true; ShakeCallback turns it off after the first click triggered by a shake.
     */
    private boolean clickable = true;

    /**
     * If any argument is null, the constructor returns before copying fields, so no request is
     * sent and every field except apiListener keeps its default.
     */
    public SplashAdLoader(Activity activity, ViewGroup container, roundView adView, KjSplashAdListener kjSplashAdListener, BaseAgainAssignAdsListener baseAgainAssignAdsListener, LocalChooseBean chooseBean) {
        if (activity == null || container == null || adView == null || kjSplashAdListener == null || baseAgainAssignAdsListener == null || chooseBean == null) {
            return;
        }
        this.activity = activity;
        this.container = container;
        this.adView = adView;
        this.splashListener = kjSplashAdListener;
        this.againAssignListener = baseAgainAssignAdsListener;
        this.chooseBean = chooseBean;
        adZoneId = chooseBean.getAdZoneId();
        unionZoneId = this.chooseBean.getUnionZoneId();
        regionClick = this.chooseBean.getRegionClick();
        confirmAgain = this.chooseBean.getConfirmAgain();
        onlyRegionClick = this.chooseBean.getOnlyRegionClick();
        isShake = this.chooseBean.getIsShake();
        // Runs last, so the zone ids and click settings read by the request and its callbacks are
        // already set.
        requestAd();
    }

    /**
     * Field initializers run before the constructor body, so this listener exists even when the
     * constructor returns early; every result path goes through it.
     */
    public KjApiListener apiListener = new SplashApiListener(this);

    /**
     * 请求广告
     */
    private void requestAd() {
        if (isActivityInvalid()) {
            return;
        }
        // onAdShowApi later replaces this layout with a new one sized to GlobalConstants.Width.
        contentLayout = new RelativeLayout(activity);
        contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // The parameters are built for the "apiAd" request type, encoded with DataCodec and sent,
        // with this loader as the callback for the reply.
        ApiRequest.requestApiAd(activity, DataCodec.encode(ParamUtils.buildParams(activity, "apiAd", adZoneId, unionZoneId)), this);
    }

    @Override
    public void onReqSuccess(int i, String s) {
        // Only results tagged with request code 13 are handled; results with any other code are
        // ignored.
        if (i == 13) {
            if (isActivityInvalid()) {
                return;
            }
            // Gson returns null for an empty body, and a malformed body is caught as null, so both
            // fall into the parse error branch below.
            AdKjApiData adKjApiData;
            try {
                adKjApiData = new Gson().fromJson(DataCodec.decode(s), AdKjApiData.class);
            } catch (JsonSyntaxException | IllegalArgumentException e) {
                adKjApiData = null;
            }
            if (adKjApiData != null) {
                // Only a code of exactly "200" counts as success. The seat is stored before the
                // listener runs because the ad type and error labels are built from it.
                if ("200".equals(adKjApiData.getCode())) {
                    seat = adKjApiData.getSeat();
                    apiListener.onAdLoadSucessApi(adKjApiData);
                } else {
                    // A missing code or message is replaced with "0" or a fixed text, so the error
                    // report never carries null for either.
                    String code = adKjApiData.getCode();
                    if (code == null) {
                        code = "0";
                    }
                    String msg = adKjApiData.getMsg();
                    if (msg == null) {
                        msg = "未知错误";
                    }
                    apiListener.onAdErrorApi(code, msg);
                }
            } else {
                apiListener.onAdErrorApi("0", "返回的数据Gson解析不出");
            }
        }
    }

    @Override
    public void onReqFailed(int i, String s) {
        // Any failed request is reported as a timeout, with the given text as its message.
        if (i == 13) {
            if (apiListener != null) {
                apiListener.onAdTimeoutApi(s);
            }
        }
    }

    /**
     * 是否结束
     *
     * @return boolean
     */
    private boolean isActivityInvalid() {
        // An invalid activity also calls AdUtils.release, so every caller that returns on true has
        // already done that release.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            AdUtils.release();
            return true;
        }
        return false;
    }

    /**
     * 报错
     *
     * @param code 编码
     * @param msg  信息
     */
    private void showError(String code, String msg) {
        if (container != null) {
            container.removeAllViews();
        }
        if (chooseBean != null) {
            // The failure type is "i_" followed by the seat from the last successful response, and
            // the code is turned into a string by concatenation.
            chooseBean.setExcpType("i_" + seat);
            chooseBean.setExcpMsg(msg);
            chooseBean.setExcpCode("" + code);
            AdStateReporter.reportFailure(activity, chooseBean, splashListener, againAssignListener);
        }
    }

    private void stopShake() {
        // Detection is only started under this same condition (regionClick not 1 and isShake 1).
        // The helper may still be null if the image never finished loading.
        if (regionClick != 1 && isShake == 1) {
            if (shakeHelper != null) {
                shakeHelper.stop();
            }
        }
    }

    // 供同包回调类访问的静态方法

    static boolean isActivityInvalid(SplashAdLoader loader) {
        // These package-private static accessors let the listener, the image target and the shake
        // callback read and write this loader's private state. This one also triggers
        // AdUtils.release when the activity is invalid.
        return loader.isActivityInvalid();
    }

    static AdKjApiData getApiData(SplashAdLoader loader) {
        return loader.apiData;
    }

    static void setApiData(SplashAdLoader loader, AdKjApiData apiData) {
        loader.apiData = apiData;
    }

    static int getRegionClick(SplashAdLoader loader) {
        return loader.regionClick;
    }

    static int getHotspotSideMargin(SplashAdLoader loader) {
        return loader.hotspotSideMargin;
    }

    static int getHotspotSideOffset(SplashAdLoader loader) {
        return loader.hotspotSideOffset;
    }

    static int getHotspotHeight(SplashAdLoader loader) {
        return loader.hotspotHeight;
    }

    static int getBottomMargin(SplashAdLoader loader) {
        return loader.bottomMargin;
    }

    static int getOnlyRegionClick(SplashAdLoader loader) {
        return loader.onlyRegionClick;
    }

    static int getIsShake(SplashAdLoader loader) {
        return loader.isShake;
    }

    static ShakeHelper getShakeHelper(SplashAdLoader loader) {
        return loader.shakeHelper;
    }

    static void setShakeHelper(SplashAdLoader loader, ShakeHelper shakeHelper) {
        loader.shakeHelper = shakeHelper;
    }

    static void stopShake(SplashAdLoader loader) {
        loader.stopShake();
    }

    static AdKjApiData.AdKjApiItemData getItemData(SplashAdLoader loader) {
        return loader.itemData;
    }

    static void setItemData(SplashAdLoader loader, AdKjApiData.AdKjApiItemData itemData) {
        loader.itemData = itemData;
    }

    static boolean isClickable(SplashAdLoader loader) {
        // True until ShakeCallback clears it; only ShakeCallback reads it to gate clicks.
        return loader.clickable;
    }

    static void setClickable(SplashAdLoader loader, boolean clickable) {
        loader.clickable = clickable;
    }

    static roundView getAdView(SplashAdLoader loader) {
        return loader.adView;
    }

    static String getAdZoneId(SplashAdLoader loader) {
        return loader.adZoneId;
    }

    static int getConfirmAgain(SplashAdLoader loader) {
        return loader.confirmAgain;
    }

    static LocalChooseBean getChooseBean(SplashAdLoader loader) {
        return loader.chooseBean;
    }

    static String getSeat(SplashAdLoader loader) {
        return loader.seat;
    }

    static KjSplashAdListener getSplashListener(SplashAdLoader loader) {
        return loader.splashListener;
    }

    static ViewGroup getContainer(SplashAdLoader loader) {
        return loader.container;
    }

    static RelativeLayout getContentLayout(SplashAdLoader loader) {
        return loader.contentLayout;
    }

    static void setContentLayout(SplashAdLoader loader, RelativeLayout contentLayout) {
        loader.contentLayout = contentLayout;
    }

    static Activity getActivity(SplashAdLoader loader) {
        return loader.activity;
    }

    static void reportError(SplashAdLoader loader, String code, String msg) {
        // This is the shared error exit for the empty-ad, server-error, timeout, empty-image-URL
        // and image-failure paths.
        loader.showError(code, msg);
    }
}
