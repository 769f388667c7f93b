/*
 * Password login screen that turns three labels into whole-text links and mirrors the agreement
 * checkbox into agreementChecked. initView runs setSpan on the forget-password, privacy-policy and
 * user-agreement labels, each with its own span. bindListeners keeps the flag in step with every
 * checkbox change. The flag starts false and is written here only by that listener.
 */
package com.evdavik.liuliu.mvvm.view.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.shulin.tools.base.BaseActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D;
import com.evdavik.liuliu.databinding.ActivityLoginPasswordBinding;

import app.ui.events.ForgetPasswordSpan;
import app.ui.events.PrivacyPolicySpan;
import app.ui.events.UserAgreementSpan;

/** 密码登录 */
public final class LoginPasswordActivity extends BaseActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D<ActivityLoginPasswordBinding> {
    /** 是否勾选了协议 */
    public boolean agreementChecked;

    @Override
    public ActivityLoginPasswordBinding inflateBinding() {
        return ActivityLoginPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setSpan(getBinding().tvForgetPassword, new ForgetPasswordSpan(this));
        setSpan(getBinding().tvPrivacyPolicy, new PrivacyPolicySpan(this));
        setSpan(getBinding().tvUserAgreement, new UserAgreementSpan(this));
    }

    @Override
    public void bindListeners() {
        // The flag follows changes from here on; setting the listener does not fire it, so a box
        // already checked by the layout is not copied in.
        getBinding().cbAgreement.setOnCheckedChangeListener((button, checked) -> agreementChecked = checked);
    }

    @Override
    public void onClick(View v) {
    }

    // 整段文字可点击
    private void setSpan(TextView textView, ClickableSpan span) {
        // Copies the label's current text, so the span covers whatever the layout set; for
        // example, a 4-character label gets the span over 0..4.
        SpannableString text = new SpannableString(textView.getText());
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing onto text inserted at either edge; for
        // empty text the range is 0..0.
        text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
        // Without LinkMovementMethod the TextView does not route touches to a ClickableSpan, so
        // the span would never fire.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
