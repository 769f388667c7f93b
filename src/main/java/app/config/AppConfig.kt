/*
 * Process-wide settings that derive the page URLs from one host value. It also holds mutable app
 * state, such as the signed-in user, the ad width and the ad settings, which other code reads and
 * writes.
 */
package app.config

import com.evdavik.liuliu.mvvm.model.bean.UserInfo

/**
 * 应用配置
 * The backend and its web pages live at `host`, a setting (system property "liuliu.host") that
 * points at this machine.
 */
object AppConfig {
    /**
     * Read once when the object initializes, so changing the system property later does not move
     * the URLs derived from it.
     */
    @JvmField
    val host: String = System.getProperty("liuliu.host", "http://localhost:8080")

    @JvmField
    val PRIVACY_POLICY_URL = "$host/privacy.html"

    @JvmField
    val USER_AGREEMENT_URL = "$host/agreement.html"

    /** 在线客服地址 */
    var serviceUrl: String? = "$host/service.html"

    /** Preferences file and key under which the first launch time (ms) is kept. */
    const val firstLaunchTimeKey = "firstLaunchTime"

    /** Width in px of native ads, the screen width unless set. */
    @JvmField
    var adWidth = 1080

    @JvmField
    val settings = AdConfig()

    /** Set when the app was started from a shortcut; empty otherwise. */
    var shortcutScheme = ""

    /** The signed-in user, null when nobody is signed in. */
    var userInfo: UserInfo? = null
}

class AdConfig {
    /** New-user protection period in ms: no splash or interstitial ad before it has passed. */
    var adDelayed = 0L
}
