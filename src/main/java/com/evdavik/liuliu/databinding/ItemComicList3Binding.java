/*
 * View binding for one row of a comic list, holding the row's title and author texts.
 */
package com.evdavik.liuliu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evdavik.liuliu.R;

public final class ItemComicList3Binding implements ViewBinding {
    private final View root;
    public final TextView tvTitle;
    public final TextView tvAuthor;

    private ItemComicList3Binding(View root) {
        this.root = root;
        tvTitle = root.findViewById(R.id.tv_title);
        tvAuthor = root.findViewById(R.id.tv_author);
    }

    public static ItemComicList3Binding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing the parent with attach set to false gives the row LayoutParams from the parent
        // and leaves attaching it to the caller.
        return new ItemComicList3Binding(inflater.inflate(R.layout.item_comic_list3, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
