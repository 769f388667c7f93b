/*
 * Decides whether ads are shown from the signed-in user held in AppConfig, which is read again on
 * every call.
 */
package app.ad.loader;

import com.evdavik.liuliu.mvvm.model.bean.UserInfo;

import app.config.AppConfig;

public final class VipChecker {

    /** 会员免广告: false for a VIP user, true otherwise (nobody signed in included). */
    public static boolean adsEnabled() {
        UserInfo userInfo = AppConfig.INSTANCE.getUserInfo();
        return userInfo == null || !userInfo.getIsvip();
    }
}
