/*
 * View binding for the dialog that confirms unfavoriting, with its confirm and cancel buttons
 * found under a plain View root.
 */
package com.evdavik.liuliu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.evdavik.liuliu.R;

public final class DialogUnfavoriteBinding implements ViewBinding {
    private final View root;
    public final Button btnConfirm;
    public final Button btnCancel;

    private DialogUnfavoriteBinding(View root) {
        this.root = root;
        btnConfirm = root.findViewById(R.id.btn_confirm);
        btnCancel = root.findViewById(R.id.btn_cancel);
    }

    public static DialogUnfavoriteBinding inflate(LayoutInflater inflater) {
        // The method reference DialogUnfavoriteBinding::inflate matches a function from
        // LayoutInflater to binding, which is how ComicDetailsActivity passes it to
        // FastDialogFragment.
        return new DialogUnfavoriteBinding(inflater.inflate(R.layout.dialog_unfavorite, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
