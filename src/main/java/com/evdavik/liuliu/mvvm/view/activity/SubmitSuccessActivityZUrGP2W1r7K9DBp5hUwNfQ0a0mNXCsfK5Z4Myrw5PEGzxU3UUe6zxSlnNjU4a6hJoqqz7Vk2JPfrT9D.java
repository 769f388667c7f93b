/*
 * Confirmation screen shown after a submission; its only control is a back button that closes it.
 * initView pads the top of fl by the system status bar height so the content sits below the light
 * status bar.
 */
package com.evdavik.liuliu.mvvm.view.activity;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.shulin.tools.base.BaseActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D;
import com.evdavik.liuliu.databinding.ActivitySubmitSuccessBinding;

public final class SubmitSuccessActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D
    extends BaseActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D<ActivitySubmitSuccessBinding> {
    @Override
    public ActivitySubmitSuccessBinding inflateBinding() {
        return ActivitySubmitSuccessBinding.inflate(getLayoutInflater());
    }

    @Override
    public void bindListeners() {
        // 设置返回按钮点击事件
        getBinding().ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initView() {
        Context context = this.getActivity();
        FrameLayout view = this.getBinding().fl;
        // The platform "status_bar_height" dimen is looked up by name, and the id is 0 when it is
        // not found; a 72 px status bar gives a top padding of 72.
        int id = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (id > 0) {
            int statusBarHeight = context.getResources().getDimensionPixelSize(id);
            view.setPadding(0, statusBarHeight, 0, 0);
        } else {
            view.setPadding(0, -1, 0, 0);
        }
        setLightStatusBar(true);
    }

    @Override
    public void onClick(View view) {}
}
