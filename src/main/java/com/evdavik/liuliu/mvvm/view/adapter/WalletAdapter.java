/*
 * Binds pay items into item_wallet rows showing name and price; data storage and click hookup come
 * from the base adapter, as WalletActivity uses them.
 */
package com.evdavik.liuliu.mvvm.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.shulin.tools.base.BaseRecyclerViewAdapter;
import com.evdavik.liuliu.databinding.ItemWalletBinding;
import com.evdavik.liuliu.mvvm.model.bean.PayItem;

/** 充值项列表 */
public final class WalletAdapter extends BaseRecyclerViewAdapter<ItemWalletBinding, PayItem> {

    @Override
    public ItemWalletBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching, because RecyclerView adds the row view to the list itself.
        return ItemWalletBinding.inflate(inflater, parent, false);
    }

    @Override
    public void bind(ItemWalletBinding binding, PayItem item, int position) {
        binding.tvName.setText(item.getName());
        binding.tvPrice.setText(item.getPrice());
    }
}
