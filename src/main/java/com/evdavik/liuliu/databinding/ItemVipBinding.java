/*
 * View binding for one VIP row: name, price and hint texts inside a LinearLayout root.
 */
package com.evdavik.liuliu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evdavik.liuliu.R;

public final class ItemVipBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView tvName;
    public final TextView tvPrice;
    public final TextView hintView;

    private ItemVipBinding(View root) {
        this.root = (LinearLayout) root;
        tvName = root.findViewById(R.id.tv_name);
        tvPrice = root.findViewById(R.id.tv_price);
        hintView = root.findViewById(R.id.hint_view);
    }

    public static ItemVipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed straight through. When it is true, inflate attaches the row and
        // returns the parent, so the parent becomes the root and must be a LinearLayout for the
        // cast to succeed.
        return new ItemVipBinding(inflater.inflate(R.layout.item_vip, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
