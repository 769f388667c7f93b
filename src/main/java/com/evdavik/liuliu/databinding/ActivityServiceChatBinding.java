/*
 * View binding for the service chat screen. It holds the back icon, the title text, a WebView and
 * a frame from activity_service_chat, all found once at construction.
 */
package com.evdavik.liuliu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evdavik.liuliu.R;

public final class ActivityServiceChatBinding implements ViewBinding {
    private final View root;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final WebView wv;
    public final FrameLayout fl;

    /**
     * The root is kept as a plain View, and the fields are found by id below it; a missing id
     * leaves its field null.
     */
    private ActivityServiceChatBinding(View root) {
        this.root = root;
        ivBack = root.findViewById(R.id.iv_back);
        tvTitle = root.findViewById(R.id.tv_title);
        wv = root.findViewById(R.id.wv);
        fl = root.findViewById(R.id.fl);
    }

    public static ActivityServiceChatBinding inflate(LayoutInflater inflater) {
        return new ActivityServiceChatBinding(inflater.inflate(R.layout.activity_service_chat, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
