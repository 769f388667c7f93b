/*
 * Home screen. initView fills a vertical list of comics that Gson parses from the JSON string
 * ComicApi.comics returns, with title and author on each row. Row taps go to
 * ComicItemClickListener, and DownloadFragment is mounted into the fl_download container.
 * bindListeners routes the wallet, VIP and service labels to onClick, which tells them apart by
 * view id and opens the matching screen through the shared navigator.
 */
package com.evdavik.liuliu.mvvm.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdavik.liuliu.R;
import com.evdavik.liuliu.databinding.ActivityMainBinding;
import com.evdavik.liuliu.databinding.ItemComicList3Binding;
import com.evdavik.liuliu.mvvm.model.bean.Comic;
import com.evdavik.liuliu.mvvm.view.fragment.download.DownloadFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shulin.tools.base.BaseActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D;
import com.shulin.tools.base.BaseRecyclerViewAdapter;

import java.util.List;

import app.api.ComicApi;
import toolkit.utils.ActivityNavigator;

/** 首页 */
public final class MainActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D extends BaseActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D<ActivityMainBinding> {

    @Override
    public ActivityMainBinding inflateBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // 漫画列表
        BaseRecyclerViewAdapter<ItemComicList3Binding, Comic> adapter = new BaseRecyclerViewAdapter<ItemComicList3Binding, Comic>() {
            @Override
            public ItemComicList3Binding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemComicList3Binding.inflate(inflater, parent);
            }

            @Override
            public void bind(ItemComicList3Binding binding, Comic item, int position) {
                binding.tvTitle.setText(item.getTitle());
                binding.tvAuthor.setText(item.getAuthor());
            }
        };
        // The list type is built at runtime as List of the element type ComicTypeToken reports, so
        // Gson creates typed elements rather than maps.
        List<Comic> comics = new Gson().fromJson(ComicApi.comics(), TypeToken.getParameterized(List.class, new ComicTypeToken().getType()).getType());
        // The parsed list goes to the adapter before it is attached to the RecyclerView below.
        adapter.setData(comics);
        adapter.setOnItemClickListener(new ComicItemClickListener());
        getBinding().rvComics.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvComics.setAdapter(adapter);
        // replace first drops any fragment already in fl_download; commit is asynchronous, so the
        // fragment's view appears after this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_download, new DownloadFragment()).commit();
    }

    @Override
    public void bindListeners() {
        getBinding().tvWallet.setOnClickListener(this);
        getBinding().tvVip.setOnClickListener(this);
        getBinding().tvService.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids are checked in turn; any other view id falls through and does nothing.
        if (v.getId() == R.id.tv_wallet) {
            ActivityNavigator.INSTANCE.startActivity(WalletActivity.class);
        } else if (v.getId() == R.id.tv_vip) {
            ActivityNavigator.INSTANCE.startActivity(Vip2Activity.class);
        } else if (v.getId() == R.id.tv_service) {
            ActivityNavigator.INSTANCE.startActivity(ServiceChatActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D.class);
        }
    }
}
