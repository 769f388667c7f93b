/*
 * Shows one comic's details and lets the user favorite it or start reading. The comic is parsed
 * from ComicApi's JSON for the intent's id. After every favorite change made through ComicApi,
 * showFavorite reads the state again to set the button label. Unfavoriting waits for a dialog
 * whose setup is given this activity. Reading starts only when the book-opening animation ends.
 */
package com.evdavik.liuliu.mvvm.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;

import com.evdavik.liuliu.R;
import com.evdavik.liuliu.databinding.ActivityComicDetailsBinding;
import com.evdavik.liuliu.databinding.DialogUnfavoriteBinding;
import com.evdavik.liuliu.mvvm.model.bean.Comic;
import com.evdavik.liuliu.mvvm.view.widget.OpenBookAnimatorListener;
import com.google.gson.Gson;
import com.shulin.tools.base.BaseActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D;
import com.shulin.tools.base.FastDialogFragment;

import app.api.ComicApi;
import app.ui.events.UnfavoriteDialogSetup;
import toolkit.utils.ActivityNavigator;

/** 漫画详情 */
public final class ComicDetailsActivity extends BaseActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D<ActivityComicDetailsBinding> {
    private Comic comic;

    @Override
    public ActivityComicDetailsBinding inflateBinding() {
        return ActivityComicDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Gson returns null for null or empty JSON, and then the getTitle call below throws
        // NullPointerException.
        comic = new Gson().fromJson(ComicApi.comic(getIntent().getStringExtra("id")), new ComicTypeToken().getType());
        getBinding().tvTitle.setText(comic.getTitle());
        getBinding().tvAuthor.setText(comic.getAuthor());
        showFavorite();
    }

    @Override
    public void bindListeners() {
        getBinding().btnFavorite.setOnClickListener(this);
        getBinding().btnRead.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == getBinding().btnFavorite) {
            if (ComicApi.isFavorite(comic.getId())) {
                // 取消收藏前先确认
                FastDialogFragment<DialogUnfavoriteBinding> dialog = new FastDialogFragment<>(DialogUnfavoriteBinding::inflate);
                // The setup receives both the dialog and this activity; unfavorite is public so
                // that it can be called from outside this class.
                dialog.setSetup(new UnfavoriteDialogSetup(dialog, this));
                dialog.show(getSupportFragmentManager(), "unfavorite");
            } else {
                ComicApi.favorite(comic.getId());
                showFavorite();
            }
        } else if (v == getBinding().btnRead) {
            openBook();
        }
    }

    public void unfavorite() {
        ComicApi.unfavorite(comic.getId());
        showFavorite();
    }

    private void showFavorite() {
        getBinding().btnFavorite.setText(ComicApi.isFavorite(comic.getId()) ? R.string.comic_favorited : R.string.comic_favorite);
    }

    /** 翻开书本的动画结束后进入阅读 */
    private void openBook() {
        getBinding().openBook.setVisibility(View.VISIBLE);
        // Animates a fraction from 0 to 1 over 600 ms and passes each frame to
        // OpenBookAnimatorListener; with the default interpolator the value is 0.5 at 300 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(600);
        animator.addUpdateListener(new OpenBookAnimatorListener(1, getBinding().openBook));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The book view is hidden before navigating, so it is not left visible on this
                // screen. The reader gets the comic id under the same "id" key this screen reads.
                getBinding().openBook.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                bundle.putString("id", comic.getId());
                ActivityNavigator.INSTANCE.startActivity(ComicReadActivity.class, bundle);
            }
        });
        animator.start();
    }
}
