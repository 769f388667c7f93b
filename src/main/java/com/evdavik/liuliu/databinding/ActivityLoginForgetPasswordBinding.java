/*
 * View binding for the forgotten-password screen; it exposes the phone input of
 * activity_login_forget_password.
 */
package com.evdavik.liuliu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.evdavik.liuliu.R;

public final class ActivityLoginForgetPasswordBinding implements ViewBinding {
    private final LinearLayout root;
    public final EditText etPhone;

    private ActivityLoginForgetPasswordBinding(View root) {
        // The cast requires the layout's root to be a LinearLayout and throws ClassCastException
        // during construction for any other root type. The cast is what lets getRoot return the
        // narrower type.
        this.root = (LinearLayout) root;
        etPhone = root.findViewById(R.id.et_phone);
    }

    public static ActivityLoginForgetPasswordBinding inflate(LayoutInflater inflater) {
        return new ActivityLoginForgetPasswordBinding(inflater.inflate(R.layout.activity_login_forget_password, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
