package com.evdavik.liuliu.mvvm.model.bean

/** 漫画 */
data class Comic(val id: String = "", val title: String = "", val author: String = "")
