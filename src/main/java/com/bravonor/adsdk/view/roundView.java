/*
 * Builds a white 13sp label, centred on a translucent black pill background, placed in the
 * top-right corner of a RelativeLayout parent.
 */
package com.bravonor.adsdk.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 开屏右上角的圆角跳过按钮，显示倒计时
 */
public class roundView extends TextView {
    public roundView(Context context) {
        super(context);
        // This is the pixel count for one dp, and every size below is a multiple of it. At density
        // 3 the corner radius is 48px and the side padding 36px. The int cast truncates, so
        // density 1.5 gives dp = 1.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(16 * dp);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setGravity(Gravity.CENTER);
        setPadding(12 * dp, 6 * dp, 12 * dp, 6 * dp);
        // 开屏的容器都是 RelativeLayout
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(0, 16 * dp, 16 * dp, 0);
        setLayoutParams(params);
    }
}
