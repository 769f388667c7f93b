/*
 * View binding for a web page screen with a title text and a WebView under a LinearLayout root.
 */
package com.evdavik.liuliu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evdavik.liuliu.R;

public final class ActivityWebViewBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView tvTitle;
    public final WebView wv;

    private ActivityWebViewBinding(View root) {
        // getRoot returns this cast root, so callers get a LinearLayout without casting; a
        // different root type fails here.
        this.root = (LinearLayout) root;
        tvTitle = root.findViewById(R.id.tv_title);
        wv = root.findViewById(R.id.wv);
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
        return new ActivityWebViewBinding(inflater.inflate(R.layout.activity_web_view, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
