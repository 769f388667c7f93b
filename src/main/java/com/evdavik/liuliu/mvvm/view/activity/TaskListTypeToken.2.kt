package com.evdavik.liuliu.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.evdavik.liuliu.mvvm.model.bean.Task

/**
 * The subclass keeps List<Task.Item> visible to Gson at runtime despite type erasure.
 */
class TaskListTypeToken : TypeToken<List<Task.Item>>()
