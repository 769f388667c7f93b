/*
 * View binding for one wallet row, holding the name and price texts of item_wallet under a
 * LinearLayout root.
 */
package com.evdavik.liuliu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evdavik.liuliu.R;

public final class ItemWalletBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView tvName;
    public final TextView tvPrice;

    private ItemWalletBinding(View root) {
        this.root = (LinearLayout) root;
        tvName = root.findViewById(R.id.tv_name);
        tvPrice = root.findViewById(R.id.tv_price);
    }

    public static ItemWalletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns the parent instead of the row, so the parent
        // becomes the root and must itself be a LinearLayout.
        return new ItemWalletBinding(inflater.inflate(R.layout.item_wallet, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
