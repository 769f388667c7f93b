/*
 * View binding for one reading page, whose whole layout is a single ImageView.
 */
package com.evdavik.liuliu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.evdavik.liuliu.R;

public final class ItemReadPageBinding implements ViewBinding {
    public final ImageView ivPage;

    private ItemReadPageBinding(View root) {
        // The root is cast straight to ImageView and is also what getRoot returns, so the layout's
        // root must be an ImageView.
        ivPage = (ImageView) root;
    }

    public static ItemReadPageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ItemReadPageBinding(inflater.inflate(R.layout.item_read_page, parent, false));
    }

    @Override
    public View getRoot() {
        return ivPage;
    }
}
