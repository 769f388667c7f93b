/*
 * Keeps the generic type List of ChapterList available to Gson despite type erasure.
 */
package com.evdavik.liuliu.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.evdavik.liuliu.mvvm.model.bean.ChapterList

class ChapterListTypeToken : TypeToken<List<ChapterList>>()
