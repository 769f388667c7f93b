/*
 * Writes the common fields into a reported event in place, replacing any same-named keys. With
 * nobody signed in, uid is an empty string.
 */
package app.event

import android.os.Build
import app.config.AppConfig
import org.json.JSONObject

/** 事件公共参数 */
object EventParams {
    fun append(event: JSONObject) {
        event.put("platform", "android")
        event.put("osVersion", Build.VERSION.SDK_INT)
        event.put("uid", AppConfig.userInfo?.id ?: "")
    }
}
