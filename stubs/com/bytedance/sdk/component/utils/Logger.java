// Stand-in for the ad SDK's logger (not available): writes to the Android log.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public final class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
