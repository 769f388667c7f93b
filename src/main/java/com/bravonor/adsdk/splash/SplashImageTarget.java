/*
 * Builds the shown splash once Glide delivers the ad bitmap, or reports an image error when
 * loading fails. On success it stacks the stretched image, an optional partner logo and the SDK
 * logo inside the loader's content layout. It then sets up one of three click modes: a bottom
 * hotspot button, a shake area with shake detection, or the whole container. Next it adds the
 * host's skip view, registers a layout listener, notifies the host of show and exposure, reports
 * those events and sends the callback notice URLs. Shake detection is started last, after
 * everything else is in place.
 */
package com.bravonor.adsdk.splash;

import static com.bravonor.adsdk.splash.SplashAdLoader.*;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bravonor.adsdk.R;
import com.bravonor.adsdk.Utils.AdEventType;
import com.bravonor.adsdk.Utils.AdUtils;
import com.bravonor.adsdk.Utils.NoticeReporter;
import com.bravonor.adsdk.Utils.ShakeHelper;
import com.bravonor.adsdk.global.GlobalConstants;
import com.bravonor.adsdk.report.AdStateReporter;

public class SplashImageTarget extends SimpleTarget<Bitmap> {
    /**
     * Gives this target access to the loader through listener.loader and to bindClick.
     */
    final SplashApiListener listener;

    public SplashImageTarget(SplashApiListener listener) {
        this.listener = listener;
    }

    /***图片下载失败*/
    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // Image failures use code "0" and go to the loader's shared error report.
        reportError(listener.loader, "0", "图片加载失败");
    }


    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // A destroyed activity, a null bitmap or a bitmap of zero width leaves the layout
        // untouched and reports nothing.
        if (!isActivityInvalid(listener.loader) && resource != null && resource.getWidth() != 0) {
            ImageView imageView = new ImageView(getActivity(listener.loader));
            RelativeLayout.LayoutParams lptl = new RelativeLayout.LayoutParams(GlobalConstants.Width, RelativeLayout.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(lptl);
            // FIT_XY stretches the bitmap to the full width and height without keeping its aspect
            // ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageBitmap(resource);
            if (imageView.getParent() != null) {
                ((ViewGroup) imageView.getParent()).removeAllViews();
            }
            getContentLayout(listener.loader).addView(imageView);
            ImageView imageViewLogo;
            // The partner logo is shown only when a logo URL is present, and Glide loads it
            // straight into its view.
            if (!TextUtils.isEmpty(getItemData(listener.loader).getAlliedLogo())) {
                //合作伙伴Logo
                RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getActivity(listener.loader).getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getActivity(listener.loader).getResources().getDisplayMetrics()));
                // This is a 10 dp square pinned to the bottom-right corner with 12 dp right and
                // bottom margins. The dp values are converted to pixels with the display metrics.
                lParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                lParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lParams.setMargins(0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getActivity(listener.loader).getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getActivity(listener.loader).getResources().getDisplayMetrics()));
                imageViewLogo = new ImageView(getActivity(listener.loader));
                Glide.with(getActivity(listener.loader)).load(getItemData(listener.loader).getAlliedLogo()).into(imageViewLogo);
                imageViewLogo.setLayoutParams(lParams);
                if (imageViewLogo.getParent() != null) {
                    ((ViewGroup) imageViewLogo.getParent()).removeAllViews();
                }
                getContentLayout(listener.loader).addView(imageViewLogo);
            }
            //SDK Logo
            ImageView imageViewKjLogo;
            // The SDK logo mirrors the partner logo at the bottom-left: a 10 dp square with 12 dp
            // left and bottom margins.
            RelativeLayout.LayoutParams kjParams = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getActivity(listener.loader).getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getActivity(listener.loader).getResources().getDisplayMetrics()));
            kjParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            kjParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getActivity(listener.loader).getResources().getDisplayMetrics()), 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getActivity(listener.loader).getResources().getDisplayMetrics()));
            imageViewKjLogo = new ImageView(getActivity(listener.loader));
            imageViewKjLogo.setImageDrawable(getActivity(listener.loader).getResources().getDrawable(R.drawable.bravonor_sdk_logo));
            imageViewKjLogo.setLayoutParams(kjParams);
            if (imageViewKjLogo.getParent() != null) {
                ((ViewGroup) imageViewKjLogo.getParent()).removeAllViews();
            }
            getContentLayout(listener.loader).addView(imageViewKjLogo);

            // The hotspot mode takes priority: when regionClick is 1, neither shake mode nor shake
            // detection is set up.
            if (getRegionClick(listener.loader) == 1) {
                // The hotspot width is the screen width minus (side margin + side offset) dp. For
                // example, at density 3 with a width of 1080 px and the defaults, that is 1080 -
                // 60*3 = 900 px.
                int hotspotWidth = GlobalConstants.Width - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getHotspotSideMargin(listener.loader) + getHotspotSideOffset(listener.loader), getActivity(listener.loader).getResources().getDisplayMetrics());
                int hotspotHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getHotspotHeight(listener.loader), getActivity(listener.loader).getResources().getDisplayMetrics());
                RelativeLayout.LayoutParams hsParams = new RelativeLayout.LayoutParams(hotspotWidth, hotspotHeight);
                hsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // Centered horizontally, so the subtracted width is split equally on both sides,
                // 30 dp each with the defaults.
                hsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // Sits bottomMargin dp above the bottom edge (85 by default), and its height is
                // hotspotHeight dp (60 by default).
                hsParams.setMargins(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getBottomMargin(listener.loader), getActivity(listener.loader).getResources().getDisplayMetrics()));
                View hotspotView = LayoutInflater.from(getActivity(listener.loader)).inflate(R.layout.bravonor_adsdk_hotspot, null);
                TextView hotspotBtn = hotspotView.findViewById(R.id.tv_hotspot);
                hotspotBtn.setLayoutParams(hsParams);
                // Detaches the button from its inflated root so it can be added to the content
                // layout; a view that already has a parent cannot be added to another.
                if (hotspotBtn.getParent() != null) {
                    ((ViewGroup) hotspotBtn.getParent()).removeAllViews();
                }
                getContentLayout(listener.loader).addView(hotspotBtn);
                // With onlyRegionClick set to 1, only the button takes clicks; otherwise the whole
                // container does.
                if (getOnlyRegionClick(listener.loader) == 1) {
                    listener.bindClick(hotspotBtn);
                } else {
                    listener.bindClick(getContainer(listener.loader));
                }
            } else {
                if (isActivityInvalid(listener.loader)) {
                    return;
                }
                // Shake mode is reached only when regionClick is not 1. When isShake is not 1
                // either, the whole container takes clicks.
                if (getIsShake(listener.loader) == 1) {
                    //摇一摇委托区域
                    RelativeLayout.LayoutParams ytyParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    ytyParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    ytyParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    //摇一摇
                    View ytyView = LayoutInflater.from(getActivity(listener.loader)).inflate(R.layout.bravonor_adsdk_shaketx, null);
                    RelativeLayout rlShake = ytyView.findViewById(R.id.rl_shake);
                    RelativeLayout rlShakeClick = ytyView.findViewById(R.id.rl_shakeClick);
                    ImageView ivShake = ytyView.findViewById(R.id.iv_shake);
                    RequestBuilder<GifDrawable> gifRequest = Glide.with(getActivity(listener.loader)).asGif();
                    gifRequest.load(R.drawable.yaoyiyao);
                    gifRequest.into(ivShake);
                    // Detaches rlShake from its inflated root so it can be added to the content
                    // layout.
                    if (rlShake.getParent() != null) {
                        ((ViewGroup) rlShake.getParent()).removeAllViews();
                    }
                    getContentLayout(listener.loader).addView(rlShake);
                    // A new ShakeHelper is stored on the loader and registered with AdUtils. It is
                    // started only at the end of this method.
                    setShakeHelper(listener.loader, new ShakeHelper(getActivity(listener.loader)));
                    AdUtils.registerShakeHelper(getShakeHelper(listener.loader));
                    // Each shake goes to ShakeCallback, which stops this helper and clicks at most
                    // once.
                    getShakeHelper(listener.loader).setOnShakeListener(new ShakeCallback(SplashImageTarget.this));
                    if (getOnlyRegionClick(listener.loader) == 1) {
                        listener.bindClick(rlShakeClick);
                    } else {
                        listener.bindClick(getContainer(listener.loader));
                    }
                } else {
                    listener.bindClick(getContainer(listener.loader));
                }
            }
            // Checked again before attaching the skip view. Returning here leaves the click
            // listeners bound but skips the show callbacks and reports and never starts the shake
            // helper.
            if (isActivityInvalid(listener.loader)) {
                return;
            }
            // The host's ad view is moved from its current parent into the content layout and
            // bound as the skip control. The value 5 is passed through to AdUtils.bindSkipView.
            if (getAdView(listener.loader) != null) {
                if (getAdView(listener.loader).getParent() != null) {
                    ((ViewGroup) getAdView(listener.loader).getParent()).removeAllViews();
                }
                getContentLayout(listener.loader).addView(getAdView(listener.loader));
                AdUtils.bindSkipView(5, getSplashListener(listener.loader), getActivity(listener.loader), getAdView(listener.loader));
            }

            //布局完成时触发
            getContainer(listener.loader).getViewTreeObserver().addOnGlobalLayoutListener(new SplashLayoutListener(this));

            // Show and exposure are reported together as soon as the views are added, without
            // waiting for the layout listener to fire.
            getSplashListener(listener.loader).onAdShow();
            getSplashListener(listener.loader).onADExposure();
            AdStateReporter.reportEvent(getActivity(listener.loader), getChooseBean(listener.loader), AdEventType.SHOW);
            AdStateReporter.reportEvent(getActivity(listener.loader), getChooseBean(listener.loader), AdEventType.EXPOSURE);
            // Callback notice URLs are sent only when the array is not null; an empty array is
            // still passed on.
            if (getItemData(listener.loader).getCallbackNoticeUrls() != null) {
                NoticeReporter.report(getActivity(listener.loader), getItemData(listener.loader).getCallbackNoticeUrls(), 14, getItemData(listener.loader).getMethod());
            }

            // Uses the same condition that stopShake checks, so only a helper created in the shake
            // branch is started.
            if (getRegionClick(listener.loader) != 1 && getIsShake(listener.loader) == 1) {
                if (getShakeHelper(listener.loader) != null) {
                    getShakeHelper(listener.loader).start();
                }
            }
        }
    }
}
