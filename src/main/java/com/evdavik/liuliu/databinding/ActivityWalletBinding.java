/*
 * View binding for the wallet screen. It stores the status text and the list from activity_wallet
 * under a LinearLayout root.
 */
package com.evdavik.liuliu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdavik.liuliu.R;

public final class ActivityWalletBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView tvStatus;
    public final RecyclerView rv;

    private ActivityWalletBinding(View root) {
        this.root = (LinearLayout) root;
        tvStatus = root.findViewById(R.id.tv_status);
        rv = root.findViewById(R.id.rv);
    }

    public static ActivityWalletBinding inflate(LayoutInflater inflater) {
        // No parent is given, so layout attributes on the root are ignored until the caller
        // attaches it.
        return new ActivityWalletBinding(inflater.inflate(R.layout.activity_wallet, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
