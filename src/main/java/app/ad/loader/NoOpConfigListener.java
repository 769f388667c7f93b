/*
 * All five methods have empty bodies, so an instance fits wherever this interface is required and
 * every callback it receives is dropped.
 */
package app.ad.loader;

import org.json.JSONObject;

/**
 * 空实现的配置监听器
 */
public final class NoOpConfigListener implements e.g.c.c {

    @Override
    public void a(String str, String str2) {
    }

    @Override
    public void onIdLoaded(String str, String str2, String str3) {
    }

    @Override
    public void onRemoteAbConfigGet(boolean z, JSONObject jSONObject) {
    }

    @Override
    public void onRemoteConfigGet(boolean z, JSONObject jSONObject) {
    }

    @Override
    public void onRemoteIdGet(boolean z, String str, String str2, String str3, String str4, String str5, String str6) {
    }
}
