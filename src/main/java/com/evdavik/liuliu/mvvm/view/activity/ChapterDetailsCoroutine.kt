/*
 * Suspends until every job in the activity's taskList has finished, then loads the activity's
 * current chapter, passing 0 as the second argument.
 */
package com.evdavik.liuliu.mvvm.view.activity

import com.shulin.tools.bean.Bean
import kotlinx.coroutines.joinAll

class ChapterDetailsCoroutine(
    private val activity: ComicReadActivity,
    private val bean: Bean,
    private val list: List<*>
) {
    suspend fun invokeSuspend() {
        // 等待已启动的任务全部结束后再加载章节
        activity.taskList.joinAll()
        activity.loadChapter(activity.currentChapter, 0)
    }
}
