/*
 * View binding for the main screen. It inflates activity_main once and holds the title, the comics
 * list, the download frame and the wallet, VIP and service texts, so activity code needs no
 * repeated lookups.
 */
package com.evdavik.liuliu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdavik.liuliu.R;

public final class ActivityMainBinding implements ViewBinding {
    private final View root;
    public final TextView tvTitle;
    public final RecyclerView rvComics;
    public final FrameLayout flDownload;
    public final TextView tvWallet;
    public final TextView tvVip;
    public final TextView tvService;

    /**
     * Each lookup searches the whole inflated tree; a missing id leaves that field null instead of
     * failing here.
     */
    private ActivityMainBinding(View root) {
        this.root = root;
        tvTitle = root.findViewById(R.id.tv_title);
        rvComics = root.findViewById(R.id.rv_comics);
        flDownload = root.findViewById(R.id.fl_download);
        tvWallet = root.findViewById(R.id.tv_wallet);
        tvVip = root.findViewById(R.id.tv_vip);
        tvService = root.findViewById(R.id.tv_service);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
