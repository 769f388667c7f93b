/*
 * Shows a page in a WebView under a title label, both taken from the intent. "title" goes to
 * tvTitle and "url" is loaded into wv during initView. No listeners or click handling are wired.
 */
package com.evdavik.liuliu.mvvm.view.activity;

import android.view.View;

import com.shulin.tools.base.BaseActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D;
import com.evdavik.liuliu.databinding.ActivityWebViewBinding;

/** 网页：标题和地址来自 "title"、"url" */
public final class WebViewActivity extends BaseActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D<ActivityWebViewBinding> {

    @Override
    public ActivityWebViewBinding inflateBinding() {
        return ActivityWebViewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // A missing "title" extra gives null, which setText shows as an empty label.
        getBinding().tvTitle.setText(getIntent().getStringExtra("title"));
        getBinding().wv.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void onClick(View v) {
    }
}
