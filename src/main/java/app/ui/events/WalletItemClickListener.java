/*
 * Item click handler for the wallet's pay options. It records the tapped PayItem on the activity,
 * then starts login if no user is set, or otherwise asks the view model to create an order.
 */
package app.ui.events;

import android.view.View;

import com.evdavik.liuliu.databinding.ItemWalletBinding;
import com.evdavik.liuliu.mvvm.model.bean.PayItem;
import com.evdavik.liuliu.mvvm.view.activity.WalletActivity;
import com.evdavik.liuliu.mvvm.view.utils.ShanYanUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * 钱包项点击监听器
 */
public final class WalletItemClickListener implements com.shulin.tools.base.BaseRecyclerViewAdapter.OnItemClickListener<ItemWalletBinding, PayItem> {
    public final WalletActivity activity;

    public WalletItemClickListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, ItemWalletBinding binding, PayItem data, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        // Saved before the login check, so the choice stays on the activity even when login starts
        // instead of an order.
        activity.selectedPayItem = data;
        if (activity.user == null) {
            ShanYanUtils.INSTANCE.login(activity.getActivity());
        } else {
            // The only argument is the current time in milliseconds as a decimal string, for
            // example 123456789 becomes "123456789".
            activity.getViewModel().createOrder(String.valueOf(System.currentTimeMillis()));
        }
    }
}
