package com.evdavik.liuliu.mvvm.model.bean

/** 登录用户 */
data class UserInfo(val id: String = "", val isvip: Boolean = false)
