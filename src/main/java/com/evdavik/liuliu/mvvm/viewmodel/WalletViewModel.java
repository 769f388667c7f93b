/*
 * Turns the wallet's selected pay item into an order: createOrder passes the item and the given
 * time to BillingService and shows the returned order on the activity.
 */
package com.evdavik.liuliu.mvvm.viewmodel;

import app.api.BillingService;
import com.evdavik.liuliu.mvvm.view.activity.WalletActivity;

/** 钱包视图模型：为选中的充值项下单 */
public final class WalletViewModel {
    private final WalletActivity activity;

    public WalletViewModel(WalletActivity activity) {
        this.activity = activity;
    }

    /** time: 当前毫秒数 */
    public void createOrder(String time) {
        // selectedPayItem is read at call time, so the item picked most recently is the one
        // ordered.
        activity.showOrder(BillingService.createOrder(activity.selectedPayItem, time));
    }
}
