/*
 * View binding for the loading dialog. It holds the progress bar, an icon and the message text
 * from dialog_loading, found once under a plain View root.
 */
package com.evdavik.liuliu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evdavik.liuliu.R;

public final class DialogLoadingBinding implements ViewBinding {
    private final View root;
    public final ProgressBar pro;
    public final ImageView ivIc;
    public final TextView tvContent;

    private DialogLoadingBinding(View root) {
        this.root = root;
        pro = root.findViewById(R.id.pro);
        ivIc = root.findViewById(R.id.iv_ic);
        tvContent = root.findViewById(R.id.tv_content);
    }

    public static DialogLoadingBinding inflate(LayoutInflater inflater) {
        // The root gets no parent here, so its layout attributes have no effect until the view is
        // attached.
        return new DialogLoadingBinding(inflater.inflate(R.layout.dialog_loading, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
