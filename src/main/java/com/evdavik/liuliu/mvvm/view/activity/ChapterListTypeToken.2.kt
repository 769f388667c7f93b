package com.evdavik.liuliu.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.evdavik.liuliu.mvvm.model.bean.ChapterList

/**
 * The subclass keeps List<ChapterList> visible to Gson at runtime despite type erasure.
 */
class ChapterListTypeToken : TypeToken<List<ChapterList>>()
