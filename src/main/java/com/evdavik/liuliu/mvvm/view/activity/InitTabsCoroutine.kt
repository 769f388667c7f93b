/*
 * Launches loadData(2) and loadData(5) in the given scope without waiting for them. It adds both
 * jobs to the activity's taskList, which ChapterDetailsCoroutine joins.
 */
package com.evdavik.liuliu.mvvm.view.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InitTabsCoroutine(private val activity: ComicReadActivity) {
    fun invokeSuspend(scope: CoroutineScope) {
        activity.taskList.apply {
            add(scope.launch {
                activity.getReadViewModel().loadData(2)
            })
            add(scope.launch {
                activity.getReadViewModel().loadData(5)
            })
        }
    }
}
