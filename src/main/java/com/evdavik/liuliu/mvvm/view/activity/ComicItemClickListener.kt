/*
 * Handles taps on comic list rows by putting the tapped comic's id into a Bundle under the key
 * "id" and starting ComicDetailsActivity with it through the shared navigator.
 */
package com.evdavik.liuliu.mvvm.view.activity

import android.os.Bundle
import android.view.View

import com.shulin.tools.base.BaseRecyclerViewAdapter
import com.evdavik.liuliu.databinding.ItemComicList3Binding
import com.evdavik.liuliu.mvvm.model.bean.Comic

import toolkit.utils.ActivityNavigator

/** Opens the details page of the clicked comic. */
class ComicItemClickListener : BaseRecyclerViewAdapter.OnItemClickListener<ItemComicList3Binding, Comic> {
    override fun onItemClick(view: View?, binding: ItemComicList3Binding?, data: Comic?, position: Int) {
        // Both casts throw if the adapter passes null; afterwards data is smart-cast to non-null,
        // so data.id compiles.
        binding as ItemComicList3Binding
        data as Comic
        val bundle = Bundle()
        bundle.putString("id", data.id)
        ActivityNavigator.INSTANCE.startActivity(ComicDetailsActivity::class.java, bundle)
    }
}
