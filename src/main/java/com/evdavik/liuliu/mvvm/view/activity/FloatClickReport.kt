/*
 * Acts as a no-argument callback that reports a floating ad click. It sends a ReadPageClick event
 * with the comic id and vip flag, then reports the ad click as "floating".
 */
package com.evdavik.liuliu.mvvm.view.activity

import app.ad.loader.AdReporter
import app.config.AppConfig
import app.event.EventParams
import app.report.Reportor
import com.evdavik.liuliu.mvvm.model.bean.AD
import org.json.JSONObject

class FloatClickReport(
    private val ad: AD,
    private val activity: ComicReadActivity
): () -> Unit {
    override operator fun invoke() {
            val eventMap = mutableMapOf<String, String?>("attr" to "floatClick", "floatClick" to activity.comicId)
            // 添加是否vip信息
            eventMap["userVip"] = (AppConfig.userInfo?.isvip).toString()
            val event = JSONObject(eventMap as Map<*, *>)
            EventParams.append(event)
            Reportor.onEventV3("ReadPageClick", event)
            AdReporter.reportClick(ad, "floating", activity.comicId)
    }
}
