package com.evdavik.liuliu.mvvm.model.bean

/** 章节：标题和每页图片地址 */
class ChapterList(val title: String = "", val pages: List<String> = emptyList())
