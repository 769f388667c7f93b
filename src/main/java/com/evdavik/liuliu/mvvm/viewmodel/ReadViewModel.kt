/*
 * Data source for the comic reader. loadData fetches JSON for a type from ComicApi, then either
 * hands a parsed AD to the activity's floating-ad display or stores the parsed task list.
 * loadChapters returns the chapter Bean for the activity's comicId. LoadController wraps Glide so
 * image requests for an activity can be paused and resumed.
 */
package com.evdavik.liuliu.mvvm.viewmodel

import androidx.fragment.app.FragmentActivity
import app.api.ComicApi
import com.bumptech.glide.Glide
import com.evdavik.liuliu.mvvm.model.bean.AD
import com.evdavik.liuliu.mvvm.model.bean.Task
import com.evdavik.liuliu.mvvm.view.activity.ComicReadActivity
import com.evdavik.liuliu.mvvm.view.activity.TaskListTypeToken
import com.google.gson.Gson
import com.shulin.tools.bean.Bean

/** 阅读页的数据 */
class ReadViewModel(private val activity: ComicReadActivity) {
    val loadController = LoadController(activity)

    /** 阅读任务 */
    var tasks: List<Task.Item> = emptyList()

    /** 2：浮动广告，5：阅读任务 */
    fun loadData(type: Int) {
        val json = ComicApi.readData(type)
        // Any other type is fetched and then dropped, since the when has no else branch.
        when (type) {
            2 -> activity.showFloatAd(Gson().fromJson(json, AD::class.java))
            // Gson parses with the runtime type from TaskListTypeToken, and the result replaces
            // the previous list.
            5 -> tasks = Gson().fromJson(json, TaskListTypeToken().type)
        }
    }

    fun loadChapters(): Bean = ComicApi.chapters(activity.comicId)
}

/** 图片加载的暂停与继续（滑动中暂停） */
class LoadController(private val activity: FragmentActivity) {
    /**
     * Glide.with gives the request manager tied to this activity, so only that activity's requests
     * pause.
     */
    fun pause() = Glide.with(activity).pauseRequests()

    fun resume() = Glide.with(activity).resumeRequests()
}
