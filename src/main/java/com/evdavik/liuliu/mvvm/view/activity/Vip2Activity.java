/*
 * Membership screen. initView fills a vertical list with PayApi's VIP items through
 * SVipViewAdapter. The open button builds a dialog titled open_vip whose OK button only closes it.
 * Before the dialog is shown, DialogAction installs an OnShowListener that runs a
 * VipItemShowAction built on that action. Each nested object keeps the one that created it, so the
 * activity, and through getSVipViewAdapter its adapter, can be reached from callback.activity.
 */
package com.evdavik.liuliu.mvvm.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.shulin.tools.base.BaseActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D;
import com.evdavik.liuliu.R;
import com.evdavik.liuliu.databinding.ActivityVip2Binding;
import com.evdavik.liuliu.mvvm.view.adapter.SVipViewAdapter;

import app.api.PayApi;
import app.ui.events.VipItemShowAction;

/** 会员页 */
public final class Vip2Activity extends BaseActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D<ActivityVip2Binding> {
    /**
     * Created with the activity and kept for its lifetime, so the adapter that feeds the list is
     * the same one getSVipViewAdapter returns.
     */
    private final SVipViewAdapter sVipViewAdapter = new SVipViewAdapter();

    @Override
    public ActivityVip2Binding inflateBinding() {
        return ActivityVip2Binding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        sVipViewAdapter.setData(PayApi.getVipItems());
        getBinding().rv.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rv.setAdapter(sVipViewAdapter);
    }

    @Override
    public void bindListeners() {
        getBinding().btnOpen.setOnClickListener(new Callback(this));
    }

    @Override
    public void onClick(View v) {
    }

    public SVipViewAdapter getSVipViewAdapter() {
        return sVipViewAdapter;
    }

    /** 开通会员按钮：弹出会员弹窗 */
    public static final class Callback implements View.OnClickListener {
        public final Vip2Activity activity;

        public Callback(Vip2Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // A null listener on the positive button just closes the dialog when it is pressed.
            Dialog dialog = new AlertDialog.Builder(activity).setTitle(R.string.open_vip)
                    .setPositiveButton(android.R.string.ok, null).create();
            // Runs before show, so the show listener is in place when the dialog first appears.
            new DialogAction(this).invoke(dialog);
            dialog.show();
        }

        /** 弹窗显示时播放会员项提示动画 */
        public static final class DialogAction {
            public final Callback callback;

            public DialogAction(Callback callback) {
                this.callback = callback;
            }

            public void invoke(Dialog dialog) {
                VipItemShowAction showAction = new VipItemShowAction(this);
                // The method reference adapts invoke to OnShowListener, so the action runs each
                // time the dialog is shown, not when it is created.
                dialog.setOnShowListener(showAction::invoke);
            }
        }
    }
}
