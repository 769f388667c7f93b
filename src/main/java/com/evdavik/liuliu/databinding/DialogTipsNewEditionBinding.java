/*
 * Holds the views of the new-edition tips dialog. Unlike the other bindings here, it does no
 * inflation or lookup; it only stores the root and the cancel, confirm and content views it is
 * given, and nothing checks that they belong together.
 */
package com.evdavik.liuliu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Built by app.dialog.tips.TipsBindingInflater from dialog_tips_new_edition. */
public final class DialogTipsNewEditionBinding implements ViewBinding {
    private final FrameLayout root;
    public final Button bCancel;
    public final Button bConfirm;
    public final TextView tvContent;

    public DialogTipsNewEditionBinding(FrameLayout root, Button bCancel, Button bConfirm, TextView tvContent) {
        this.root = root;
        this.bCancel = bCancel;
        this.bConfirm = bConfirm;
        this.tvContent = tvContent;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
