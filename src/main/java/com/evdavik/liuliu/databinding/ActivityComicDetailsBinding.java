/*
 * View binding for the comic details screen. It inflates activity_comic_details and looks up,
 * once, the title and author texts, the favorite and read buttons and the OpenBookView, so callers
 * can reach them as fields.
 */
package com.evdavik.liuliu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evdavik.liuliu.R;
import com.evdavik.liuliu.mvvm.view.widget.OpenBookView;

public final class ActivityComicDetailsBinding implements ViewBinding {
    private final View root;
    public final TextView tvTitle;
    public final TextView tvAuthor;
    public final Button btnFavorite;
    public final Button btnRead;
    public final OpenBookView openBook;

    private ActivityComicDetailsBinding(View root) {
        this.root = root;
        tvTitle = root.findViewById(R.id.tv_title);
        tvAuthor = root.findViewById(R.id.tv_author);
        btnFavorite = root.findViewById(R.id.btn_favorite);
        btnRead = root.findViewById(R.id.btn_read);
        openBook = root.findViewById(R.id.open_book);
    }

    public static ActivityComicDetailsBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the root's layout attributes are not turned
        // into LayoutParams until the caller attaches the root.
        return new ActivityComicDetailsBinding(inflater.inflate(R.layout.activity_comic_details, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
