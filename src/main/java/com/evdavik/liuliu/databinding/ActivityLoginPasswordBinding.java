/*
 * View binding for the password login screen. It inflates activity_login_password and stores the
 * mobile input, the agreement checkbox and the texts for forgotten password, privacy policy and
 * user agreement.
 */
package com.evdavik.liuliu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evdavik.liuliu.R;

public final class ActivityLoginPasswordBinding implements ViewBinding {
    private final LinearLayout root;
    public final EditText etMobile;
    public final CheckBox cbAgreement;
    public final TextView tvForgetPassword;
    public final TextView tvPrivacyPolicy;
    public final TextView tvUserAgreement;

    private ActivityLoginPasswordBinding(View root) {
        // Casting the root lets getRoot return LinearLayout instead of View; a layout with another
        // root type fails here with ClassCastException.
        this.root = (LinearLayout) root;
        etMobile = root.findViewById(R.id.et_mobile);
        cbAgreement = root.findViewById(R.id.cb_agreement);
        tvForgetPassword = root.findViewById(R.id.tv_forget_password);
        tvPrivacyPolicy = root.findViewById(R.id.tv_privacy_policy);
        tvUserAgreement = root.findViewById(R.id.tv_user_agreement);
    }

    public static ActivityLoginPasswordBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root's own layout attributes are dropped until the root is
        // attached.
        return new ActivityLoginPasswordBinding(inflater.inflate(R.layout.activity_login_password, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
