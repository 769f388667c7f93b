// Stand-in for the one-click (carrier number) sign-in service, not available here: sign-in goes
// to the app's own password login screen, where it would land when one-click is unavailable.
package com.evdavik.liuliu.mvvm.view.utils

import android.app.Activity
import android.content.Intent
import com.evdavik.liuliu.mvvm.view.activity.LoginPasswordActivity

object ShanYanUtils {
    fun login(activity: Activity) {
        activity.startActivity(Intent(activity, LoginPasswordActivity::class.java))
    }
}
