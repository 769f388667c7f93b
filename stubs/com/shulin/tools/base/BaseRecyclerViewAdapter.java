// Stand-in for the com.shulin.tools base library (not available): a list adapter with one view
// binding per item that reports taps to its OnItemClickListener.
package com.shulin.tools.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<B extends ViewBinding, D>
        extends RecyclerView.Adapter<BaseRecyclerViewAdapter.Holder<B>> {

    public interface OnItemClickListener<B, D> {
        void onItemClick(View view, B binding, D data, int position);
    }

    public static final class Holder<B extends ViewBinding> extends RecyclerView.ViewHolder {
        public final B binding;

        Holder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final List<D> data = new ArrayList<>();
    private OnItemClickListener<B, D> onItemClickListener;

    public abstract B inflateBinding(LayoutInflater inflater, ViewGroup parent);

    public abstract void bind(B binding, D item, int position);

    public void setData(List<D> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<B, D> listener) {
        onItemClickListener = listener;
    }

    @Override
    public Holder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder<>(inflateBinding(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(Holder<B> holder, int position) {
        D item = data.get(position);
        bind(holder.binding, item, position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.binding, item, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
