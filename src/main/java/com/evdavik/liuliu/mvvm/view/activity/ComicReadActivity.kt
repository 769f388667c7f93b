/*
 * Shows a comic's pages as a vertical image list and tracks the current chapter and page. initView
 * sets up the list and starts the tab coroutine. In a lifecycle coroutine it loads the chapter
 * JSON through ReadViewModel and passes it to ChapterDetailsCoroutine. loadChapter swaps the
 * adapter data and jumps to a page. updateCurrentPosition keeps currentPosition and the counter
 * text in step, whether the change comes from code or from ReadScrollListener.
 */
package com.evdavik.liuliu.mvvm.view.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.evdavik.liuliu.databinding.ActivityComicReadBinding
import com.evdavik.liuliu.databinding.ItemReadPageBinding
import com.evdavik.liuliu.mvvm.model.bean.AD
import com.evdavik.liuliu.mvvm.model.bean.ChapterList
import com.evdavik.liuliu.mvvm.viewmodel.ReadViewModel
import com.google.gson.Gson
import com.shulin.tools.base.BaseActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D
import com.shulin.tools.base.BaseRecyclerViewAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** 漫画阅读 */
class ComicReadActivity : BaseActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D<ActivityComicReadBinding>() {
    lateinit var comicId: String
    var currentChapter = 0
    var currentPosition = 0
    /** 阅读页数据的加载任务，章节等它们结束后再加载 */
    val taskList: MutableList<Job> = mutableListOf()
    val mViewModel = ReadViewModel(this)
    var layoutManager: LinearLayoutManager? = null
    private var chapters: List<ChapterList> = emptyList()
    private val adapter = object : BaseRecyclerViewAdapter<ItemReadPageBinding, String>() {
        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup) = ItemReadPageBinding.inflate(inflater, parent)

        override fun bind(binding: ItemReadPageBinding, item: String, position: Int) {
            Glide.with(this@ComicReadActivity).load(item).into(binding.ivPage)
        }
    }

    fun getReadViewModel() = mViewModel

    override fun inflateBinding() = ActivityComicReadBinding.inflate(layoutInflater)

    override fun initView() {
        // The !! makes a missing id extra fail at once with NullPointerException.
        comicId = intent.getStringExtra("id")!!
        layoutManager = LinearLayoutManager(this)
        binding.rvRead.layoutManager = layoutManager
        binding.rvRead.adapter = adapter
        InitTabsCoroutine(this).invokeSuspend(lifecycleScope)
        lifecycleScope.launch {
            val bean = mViewModel.loadChapters()
            val list: List<ChapterList> = Gson().fromJson(bean.data, ChapterListTypeToken().type)
            // chapters must be set before loadChapter or updateCurrentPosition runs, since both
            // index into it; with an empty list, any index throws.
            chapters = list
            ChapterDetailsCoroutine(this@ComicReadActivity, bean, list).invokeSuspend()
        }
    }

    override fun bindListeners() {
        binding.rvRead.addOnScrollListener(ReadScrollListener(this))
    }

    override fun onClick(v: View) {
    }

    /** 浮动广告 */
    fun showFloatAd(ad: AD) {
        // The report object is built once per ad and invoked on every tap on the floating image.
        val report = FloatClickReport(ad, this)
        binding.ivFloat.visibility = View.VISIBLE
        binding.ivFloat.setOnClickListener { report() }
        Glide.with(this).load(ad.img).into(binding.ivFloat)
    }

    fun loadChapter(chapter: Int, page: Int) {
        currentChapter = chapter
        adapter.setData(chapters[chapter].pages)
        updateCurrentPosition(page, false)
    }

    /** fromScroll：位置来自列表滑动，列表不用再滚到那里 */
    fun updateCurrentPosition(position: Int, fromScroll: Boolean) {
        currentPosition = position
        if (!fromScroll) {
            layoutManager?.scrollToPositionWithOffset(position, 0)
        }
        // Example: position 4 in a chapter titled "Ch1" with 20 pages shows "Ch1 5/20". The count
        // comes from the adapter, which is why loadChapter sets the data before calling this.
        binding.tvPage.text = "${chapters[currentChapter].title} ${position + 1}/${adapter.itemCount}"
    }
}
