/*
 * Clickable span that opens WebViewActivity on the user agreement page. It uses the decoded
 * user_agreement string as the title and AppConfig.USER_AGREEMENT_URL as the url. Like
 * PrivacyPolicySpan, it opens whether or not the agreement is checked.
 */
package app.ui.events;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.ad.loader.StringDecoder;
import app.config.AppConfig;
import com.evdavik.liuliu.R;
import com.evdavik.liuliu.mvvm.view.activity.LoginPasswordActivity;
import com.evdavik.liuliu.mvvm.view.activity.WebViewActivity;
import toolkit.utils.ActivityNavigator;

import kotlin.jvm.internal.Intrinsics;

/**
 * 用户协议跨度
 */
public final class UserAgreementSpan extends ClickableSpan {
    public final LoginPasswordActivity activity;

    public UserAgreementSpan(LoginPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        Bundle bundle = new Bundle();
        String string = activity.getString(R.string.user_agreement);
        // A null resource lookup yields an empty title instead of passing null into the bundle.
        bundle.putString("title", string != null ? StringDecoder.decode(string, "lf") : "");
        bundle.putString("url", AppConfig.USER_AGREEMENT_URL);
        ActivityNavigator.INSTANCE.startActivity(WebViewActivity.class, bundle);
    }

    /**
     * Empty and without super, so the span text is drawn with the TextView's own paint instead of
     * link color and underline.
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
    }
}
