/*
 * Sends a click on one of the app's own ad slots as an adClick event with the ad id, position,
 * comic id and the common event fields.
 */
package app.ad.loader

import app.event.EventParams
import app.report.Reportor
import com.evdavik.liuliu.mvvm.model.bean.AD
import org.json.JSONObject

/** 应用自己的广告位点击上报 */
object AdReporter {
    fun reportClick(ad: AD, position: String, comicId: String) {
        val event = JSONObject(mapOf("adId" to ad.id, "position" to position, "comicId" to comicId))
        EventParams.append(event)
        Reportor.onEventV3("adClick", event)
    }
}
