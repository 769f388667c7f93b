/*
 * Namespace for task types; Item pairs a title with a coin count.
 */
package com.evdavik.liuliu.mvvm.model.bean

/** 阅读任务 */
class Task {
    class Item(val title: String = "", val coin: Int = 0)
}
