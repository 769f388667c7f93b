/*
 * Forgot-password screen built on the base activity's binding lifecycle. inflateBinding supplies
 * the layout and initView fills the phone field from the intent. No listeners or click handling
 * are wired.
 */
package com.evdavik.liuliu.mvvm.view.activity;

import android.view.View;

import com.shulin.tools.base.BaseActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D;
import com.evdavik.liuliu.databinding.ActivityLoginForgetPasswordBinding;

/** 忘记密码 */
public final class LoginForgetPasswordActivity extends BaseActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D<ActivityLoginForgetPasswordBinding> {

    @Override
    public ActivityLoginForgetPasswordBinding inflateBinding() {
        return ActivityLoginForgetPasswordBinding.inflate(getLayoutInflater());
    }

    /**
     * The phone number comes from the "mobile" extra; a missing extra gives null, which setText
     * shows as an empty field.
     */
    @Override
    public void initView() {
        // 带入登录页填写的手机号
        getBinding().etPhone.setText(getIntent().getStringExtra("mobile"));
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void onClick(View v) {
    }
}
