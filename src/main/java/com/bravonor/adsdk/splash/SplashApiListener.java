/*
 * Reacts to the loader's request outcomes and to clicks on the ad. A successful load stores the
 * response and its first ad item, tags the choice bean and notifies the host; unless loading and
 * showing are split, it then shows the ad at once. Showing rebuilds the content layout inside the
 * container and starts a Glide bitmap load, and the SplashImageTarget that receives the bitmap
 * lays out the ad. Errors and timeouts go to the loader's shared error report. A click sends click
 * notices, then either downloads an app or opens the click URL in an activity, and finally tells
 * the host the ad was clicked and dismissed.
 */
package com.bravonor.adsdk.splash;

import static com.bravonor.adsdk.splash.SplashAdLoader.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bravonor.adsdk.Interface.KjApiListener;
import com.bravonor.adsdk.Utils.AdEventType;
import com.bravonor.adsdk.Utils.AdUtils;
import com.bravonor.adsdk.Utils.IdUtils;
import com.bravonor.adsdk.Utils.NoticeReporter;
import com.bravonor.adsdk.Utils.ParamUtils;
import com.bravonor.adsdk.Utils.download;
import com.bravonor.adsdk.activity.AppActivity;
import com.bravonor.adsdk.bean.AdKjApiData;
import com.bravonor.adsdk.bean.FileInfo;
import com.bravonor.adsdk.global.GlobalConstants;
import com.bravonor.adsdk.report.AdStateReporter;

public class SplashApiListener implements KjApiListener {
    final SplashAdLoader loader;

    public SplashApiListener(SplashAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoadSucessApi(AdKjApiData adKjApiData) {
        if (isActivityInvalid(loader)) {
            return;
        }
        setApiData(loader, adKjApiData);
        // Only the first entry of adms is used. A null or empty list, or a null first entry, is
        // reported as having no ad data.
        if (getApiData(loader).getAdms() != null && getApiData(loader).getAdms().size() > 0 && getApiData(loader).getAdms().get(0) != null) {
            setItemData(loader, getApiData(loader).getAdms().get(0));
            // Integer.parseInt throws NumberFormatException if the ad id is not a decimal integer,
            // and nothing in this method catches it.
            getChooseBean(loader).setAdId(Integer.parseInt(getItemData(loader).getAdId()));
            getChooseBean(loader).setAdType("i_" + getSeat(loader));
            if (getSplashListener(loader) != null) {
                getSplashListener(loader).onADLoaded();
            }
            // When the split flag is false, this call shows the ad immediately. Both arguments are
            // null because onAdShowApi does not read them.
            if (!GlobalConstants.IS_LOADSHOW_SPLIT) {
                loader.apiListener.onAdShowApi(null, null);
            }
        } else {
            reportError(loader, "", "暂无广告数据");
        }
    }


    @Override
    public void onAdErrorApi(String code, String msg) {
        reportError(loader, code, msg);
    }

    @Override
    public void onAdTimeoutApi(String msg) {
        // Timeouts are always reported with the fixed code "500".
        reportError(loader, "500", msg);
    }

    @Override
    public void onAdShowApi(ViewGroup viewGroup, Object viewObject) {
        if (isActivityInvalid(loader)) {
            return;
        }
        getContainer(loader).removeAllViews();
        setContentLayout(loader,new RelativeLayout(getActivity(loader)));
        // The width comes from GlobalConstants.Width and the height fills the parent.
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(GlobalConstants.Width, RelativeLayout.LayoutParams.MATCH_PARENT);
        getContentLayout(loader).setLayoutParams(params);
        if (getContentLayout(loader).getParent() != null) {
            ((ViewGroup) getContentLayout(loader).getParent()).removeAllViews();
        }
        getContainer(loader).addView(getContentLayout(loader));
        if (getItemData(loader) != null && !TextUtils.isEmpty(getItemData(loader).getPicUrl())) {
            String imgUrl = getItemData(loader).getPicUrl();
            if (isActivityInvalid(loader)) {
                return;
            }

            RequestBuilder<Bitmap> bitmapRequest = Glide.with(getActivity(loader)).asBitmap();
            bitmapRequest.load(imgUrl);
            // Glide calls this target on success or failure; the target reaches the loader through
            // this listener.
            bitmapRequest.into(new SplashImageTarget(SplashApiListener.this));
        } else {
            reportError(loader, "0", "图片地址为空");
        }
    }

    void bindClick(View view) {
        // Each call installs a new SplashClickListener, which replaces any earlier click listener
        // on the view.
        view.setOnClickListener(new SplashClickListener(this));
    }

    @Override
    public void onAdClickApi(Object viewObject) {
        // AdUtils is released before the click is handled, unless it has already been released.
        if (!AdUtils.isReleased()) {
            AdUtils.release();
        }
        if (getItemData(loader).getClickNoticeUrls() != null && getItemData(loader).getClickNoticeUrls().length > 0) {
            // When isClickDefine is "1", each notice URL is passed through
            // ParamUtils.formatClickUrl into a new array first, so the item's own URLs stay
            // unchanged.
            if ("1".equals(getItemData(loader).getIsClickDefine())) {
                String[] maUrls = new String[getItemData(loader).getClickNoticeUrls().length];
                for (int i = 0; i < getItemData(loader).getClickNoticeUrls().length; i++) {
                    maUrls[i] = ParamUtils.formatClickUrl(getItemData(loader).getClickNoticeUrls()[i]);
                }
                NoticeReporter.report(getActivity(loader), maUrls, 14, getItemData(loader).getMethod());
            } else {
                NoticeReporter.report(getActivity(loader), getItemData(loader).getClickNoticeUrls(), 14, getItemData(loader).getMethod());
            }
        }
        // When isDownApp is "1", a download starts only if a target package is given. With an
        // empty package nothing opens, but the host callbacks below still run.
        if ("1".equals(getItemData(loader).getIsDownApp())) {
            if (!TextUtils.isEmpty(getItemData(loader).getTargetPack())) {
                // Falls back to the package name when the app name is empty.
                String appName = TextUtils.isEmpty(getItemData(loader).getAppName()) ? getItemData(loader).getTargetPack() : getItemData(loader).getAppName();
                FileInfo file = new FileInfo(IdUtils.toFileId(getApiData(loader).getId()), getItemData(loader).getClickUrl(), appName, 0, 0, getItemData(loader).getTargetPack(), getItemData(loader).getBrandName(), getItemData(loader).getIconUrl(), getItemData(loader).getAppVersionName(), getItemData(loader).getPermissions(), getItemData(loader).getPrivacy());
                file.setAdKjApiItemData(getItemData(loader));
                file.setMsg(getAdZoneId(loader), "i_" + getSeat(loader), "splash");
                download.down(getActivity(loader), file, getConfirmAgain(loader));
            }
        } else {
            // Any other isDownApp value opens AppActivity with the click URL and the ad name.
            // FLAG_ACTIVITY_NEW_TASK is added to the intent.
            Intent intent = new Intent(getActivity(loader), AppActivity.class);
            intent.putExtra("bravonor_adUrl", getItemData(loader).getClickUrl());
            intent.putExtra("bravonor_adTitle", getItemData(loader).getAdName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity(loader).startActivity(intent);
        }
        // Dismiss follows click, so every click also ends the splash for the host.
        getSplashListener(loader).onAdClick();
        getSplashListener(loader).onAdDismiss();
        AdStateReporter.reportEvent(getActivity(loader), getChooseBean(loader), AdEventType.CLICK);
    }

}
