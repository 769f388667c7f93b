/*
 * Binds VIP pay items into item_vip rows that show name and price, and keeps the last row it bound
 * in the binding field. animateCount is only a public counter; the adapter itself never reads or
 * changes it.
 */
package com.evdavik.liuliu.mvvm.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.shulin.tools.base.BaseRecyclerViewAdapter;
import com.evdavik.liuliu.databinding.ItemVipBinding;
import com.evdavik.liuliu.mvvm.model.bean.PayItem;

/** 会员项列表 */
public final class SVipViewAdapter extends BaseRecyclerViewAdapter<ItemVipBinding, PayItem> {
    /** 提示动画已播放的次数 */
    public int animateCount;
    /** 最后绑定的会员项 */
    public ItemVipBinding binding;

    @Override
    public ItemVipBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false because RecyclerView adds the row itself; attaching here would
        // make its own add fail.
        return ItemVipBinding.inflate(inflater, parent, false);
    }

    @Override
    public void bind(ItemVipBinding binding, PayItem item, int position) {
        binding.tvName.setText(item.getName());
        binding.tvPrice.setText(item.getPrice());
        // Rows are bound as they scroll into view, so this holds the most recent bind, not the
        // first or a fixed row.
        this.binding = binding;
    }
}
