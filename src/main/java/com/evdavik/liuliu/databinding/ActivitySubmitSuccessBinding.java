/*
 * View binding for the submit-success screen; it exposes the FrameLayout root as fl, together with
 * the back icon.
 */
package com.evdavik.liuliu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.evdavik.liuliu.R;

public final class ActivitySubmitSuccessBinding implements ViewBinding {
    public final FrameLayout fl;
    public final ImageView ivBack;

    private ActivitySubmitSuccessBinding(View root) {
        // fl is the root itself, not a child, so it is also what getRoot returns; the cast fails
        // on any other root type.
        fl = (FrameLayout) root;
        ivBack = root.findViewById(R.id.iv_back);
    }

    public static ActivitySubmitSuccessBinding inflate(LayoutInflater inflater) {
        return new ActivitySubmitSuccessBinding(inflater.inflate(R.layout.activity_submit_success, null, false));
    }

    @Override
    public View getRoot() {
        return fl;
    }
}
