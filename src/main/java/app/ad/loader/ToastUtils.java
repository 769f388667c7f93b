/*
 * Shows a short toast through the shared application context, and does nothing when that context
 * is unset or collected.
 */
package app.ad.loader;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {

    public static void show(String text) {
        Context context = ContextHolder.context.get();
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
