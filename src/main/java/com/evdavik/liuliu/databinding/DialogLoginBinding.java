/*
 * View binding for the login prompt dialog; it exposes the single login button.
 */
package com.evdavik.liuliu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.evdavik.liuliu.R;

public final class DialogLoginBinding implements ViewBinding {
    private final LinearLayout root;
    public final Button btnLogin;

    private DialogLoginBinding(View root) {
        // The root must be a LinearLayout: the cast throws ClassCastException otherwise, and
        // getRoot returns this same object.
        this.root = (LinearLayout) root;
        btnLogin = root.findViewById(R.id.btn_login);
    }

    public static DialogLoginBinding inflate(LayoutInflater inflater) {
        return new DialogLoginBinding(inflater.inflate(R.layout.dialog_login, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
