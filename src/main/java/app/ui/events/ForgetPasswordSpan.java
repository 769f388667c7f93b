/*
 * Clickable span on the password login screen that opens the forgot-password screen, passing along
 * the mobile number typed so far. It does this only when the user has checked the agreement;
 * otherwise it shows a toast and does not navigate.
 */
package app.ui.events;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;

import app.ad.loader.StringDecoder;
import app.ad.loader.ToastUtils;
import com.evdavik.liuliu.R;
import com.evdavik.liuliu.mvvm.view.activity.LoginForgetPasswordActivity;
import com.evdavik.liuliu.mvvm.view.activity.LoginPasswordActivity;
import toolkit.utils.ActivityNavigator;

import kotlin.jvm.internal.Intrinsics;

/**
 * 忘记密码跨度
 */
public final class ForgetPasswordSpan extends ClickableSpan {
    public final LoginPasswordActivity activity;

    public ForgetPasswordSpan(LoginPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        // When the agreement flag is false, control skips this block and reaches the toast below.
        if (activity.agreementChecked) {
            Bundle bundle = new Bundle();
            EditText editText = activity.getBinding().etMobile;
            Intrinsics.checkNotNullExpressionValue(editText, "binding.etMobile");
            // The field text is passed as-is under the key "mobile", including when it is empty.
            bundle.putString("mobile", editText.getText().toString());
            ActivityNavigator.INSTANCE.startActivity(LoginForgetPasswordActivity.class, bundle);
            return;
        }
        String string = activity.getString(R.string.agreement_tips);
        // The agreement_tips resource is run through StringDecoder with key "lf" before it is
        // shown. A null lookup shows an empty toast.
        ToastUtils.show(string != null ? StringDecoder.decode(string, "lf") : "");
    }

    /**
     * Overridden without calling super, so the span text keeps the TextView's own paint instead of
     * the default link color and underline.
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
    }
}
