/*
 * Keeps the generic type List of Task.Item available to Gson despite type erasure.
 */
package com.evdavik.liuliu.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.evdavik.liuliu.mvvm.model.bean.Task

class TaskListTypeToken : TypeToken<List<Task.Item>>()
