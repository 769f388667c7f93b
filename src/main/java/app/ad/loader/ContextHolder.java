/*
 * A static weak reference to the application context that yields null until it is set or after it
 * is collected, so every reader must check.
 */
package app.ad.loader;

import android.content.Context;

import java.lang.ref.WeakReference;

/** The application context, set by the application when it starts. */
public final class ContextHolder {
    public static WeakReference<Context> context = new WeakReference<>(null);
}
