package com.evdavik.liuliu.mvvm.model.bean

/** 应用自己的广告位（如阅读页的浮动广告） */
class AD(val id: String = "", val img: String = "")
