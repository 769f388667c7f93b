/*
 * View binding for the VIP screen: a LinearLayout root with the list and the open button from
 * activity_vip2.
 */
package com.evdavik.liuliu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdavik.liuliu.R;

public final class ActivityVip2Binding implements ViewBinding {
    private final LinearLayout root;
    public final RecyclerView rv;
    public final Button btnOpen;

    private ActivityVip2Binding(View root) {
        // The LinearLayout cast gives getRoot its narrower type and throws ClassCastException if
        // the layout's root is anything else.
        this.root = (LinearLayout) root;
        rv = root.findViewById(R.id.rv);
        btnOpen = root.findViewById(R.id.btn_open);
    }

    public static ActivityVip2Binding inflate(LayoutInflater inflater) {
        return new ActivityVip2Binding(inflater.inflate(R.layout.activity_vip2, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
