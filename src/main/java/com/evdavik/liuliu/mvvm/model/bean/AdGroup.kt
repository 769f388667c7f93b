package com.evdavik.liuliu.mvvm.model.bean

/** Holds the ad object of one request, so listeners can reach it. */
class AdGroup<T>(var adObject: T? = null, var code: String? = null, var msg: String? = null)
