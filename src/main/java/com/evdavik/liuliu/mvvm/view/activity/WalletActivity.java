/*
 * Recharge screen. initView reads the signed-in user from AppConfig and lists PayApi's pay items
 * through WalletAdapter, with taps handled by WalletItemClickListener. When no user is stored, it
 * opens a login dialog. The view model, built with this activity, orders the item held in
 * selectedPayItem and hands the returned order back to showOrder, which writes the order number
 * and paid state into tvStatus.
 */
package com.evdavik.liuliu.mvvm.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.shulin.tools.base.BaseActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D;
import com.shulin.tools.base.FastDialogFragment;
import com.evdavik.liuliu.R;
import com.evdavik.liuliu.databinding.ActivityWalletBinding;
import com.evdavik.liuliu.mvvm.model.bean.PayItem;
import com.evdavik.liuliu.mvvm.model.bean.UserInfo;
import com.evdavik.liuliu.mvvm.view.adapter.WalletAdapter;
import com.evdavik.liuliu.mvvm.viewmodel.WalletViewModel;

import app.api.BillingService;
import app.api.PayApi;
import app.config.AppConfig;
import app.ui.events.LoginBindingInflater;
import app.ui.events.LoginDialogSetup;
import app.ui.events.WalletItemClickListener;

/** 钱包：充值项列表 */
public final class WalletActivity extends BaseActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D<ActivityWalletBinding> {
    /** 选中的充值项 */
    public PayItem selectedPayItem;
    /** 登录用户，未登录为 null */
    public UserInfo user;
    /**
     * Built during construction, before any view exists; it only stores the activity, and its
     * later createOrder call reads selectedPayItem and calls showOrder.
     */
    private final WalletViewModel viewModel = new WalletViewModel(this);

    @Override
    public ActivityWalletBinding inflateBinding() {
        return ActivityWalletBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Read once when the view is set up; a null here decides whether the login dialog below is
        // shown.
        user = AppConfig.INSTANCE.getUserInfo();
        WalletAdapter adapter = new WalletAdapter();
        adapter.setData(PayApi.getPayItems());
        getBinding().rv.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new WalletItemClickListener(this));
        // 未登录先弹登录框
        if (user == null) {
            FastDialogFragment dialog = new FastDialogFragment(LoginBindingInflater.INSTANCE);
            dialog.setSetup(new LoginDialogSetup(dialog));
            // Shown through the activity's fragment manager under the tag "login", after the list
            // is already in place behind it.
            dialog.show(getSupportFragmentManager(), "login");
        }
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void onClick(View v) {
    }

    public WalletViewModel getViewModel() {
        return viewModel;
    }

    /** 显示下单结果 */
    public void showOrder(BillingService.Order order) {
        // Example: order number 123 with paid true shows "123 " followed by the order_paid string.
        getBinding().tvStatus.setText(order.orderNo + " " + getString(order.paid ? R.string.order_paid : R.string.order_unpaid));
    }
}
