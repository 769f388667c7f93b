/*
 * View binding for the reading screen. It keeps the inflated activity_comic_read root and stores
 * the page list, the page counter text and the floating image.
 */
package com.evdavik.liuliu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdavik.liuliu.R;

public final class ActivityComicReadBinding implements ViewBinding {
    private final View root;
    public final RecyclerView rvRead;
    public final TextView tvPage;
    public final ImageView ivFloat;

    private ActivityComicReadBinding(View root) {
        this.root = root;
        // findViewById returns null for an id that is absent from the layout, so a mismatched
        // layout shows up only later, as a null field.
        rvRead = root.findViewById(R.id.rv_read);
        tvPage = root.findViewById(R.id.tv_page);
        ivFloat = root.findViewById(R.id.iv_float);
    }

    public static ActivityComicReadBinding inflate(LayoutInflater inflater) {
        return new ActivityComicReadBinding(inflater.inflate(R.layout.activity_comic_read, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
