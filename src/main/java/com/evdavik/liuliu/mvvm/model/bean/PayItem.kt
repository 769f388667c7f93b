package com.evdavik.liuliu.mvvm.model.bean

/** 充值项 / 会员项 */
data class PayItem(val id: String = "", val name: String = "", val price: String = "")
