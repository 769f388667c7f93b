/*
 * Watches layout passes of a root view to decide whether the soft keyboard is showing, and
 * notifies registered listeners only when that state flips. On each pass it measures how much of
 * the root view's height is not covered by the visible window frame. It compares that gap with a
 * threshold derived from the display's real and usable heights. keyboardShown keeps the last
 * reported state, so repeated layouts with no change stay silent. The constructor registers the
 * detector with the view tree observer, so detection starts as soon as it is built.
 */
package app.ad.callback;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardVisibilityDetector implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View rootView;
    /**
     * Listeners in registration order; every transition is sent to each of them.
     */
    public final List<KeyboardListener> listeners;
    public Activity activity;
    /**
     * Last state reported to the listeners; it starts as hidden, so the first pass with a large
     * gap reports shown.
     */
    public boolean keyboardShown;

    static public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }

    public KeyboardVisibilityDetector(Activity activity, View rootView) {
        this.rootView = rootView;
        this.keyboardShown = false;
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.listeners = new LinkedList<>();
        this.activity = activity;
    }

    public final void addListener(KeyboardListener listener) {
        this.listeners.add(listener);
    }

    public void onGlobalLayout() {
        Rect visibleBounds = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(visibleBounds);
        View topView = this.rootView.getRootView();
        // Example: the top view is 2340 px tall and the visible frame spans 0 to 1500, so diff is
        // 840 px and is treated as keyboard height.
        int diff = topView.getHeight() - (visibleBounds.bottom - visibleBounds.top);
        Activity currentActivity = activity;
        Float threshold;
        if (currentActivity != null) {
            int[] realSize = new int[2];
            WindowManager windowManager = currentActivity.getWindowManager();
            Display defaultDisplay = windowManager.getDefaultDisplay();
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            // getRealMetrics is called through reflection; if that throws, realSize stays {0, 0},
            // so realHeight is 0 and the threshold falls to max(negative value, 256) = 256.
            try {
                Class c = Class.forName("android.view.Display");
                Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
                method.invoke(defaultDisplay, realDisplayMetrics);
                realSize[0] = realDisplayMetrics.widthPixels;
                realSize[1] = realDisplayMetrics.heightPixels;
            } catch (Exception e) {
                e.printStackTrace();
            }

            int realHeight = realSize[1];
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            // 阈值取真实屏幕高度与可用高度之差的两倍，至少 256 像素
            threshold = (float) Math.max((realHeight - displayMetrics.heightPixels) * 2, 256);
        } else {
            threshold = null;
        }

        // Shown is reported only when diff is strictly above the threshold, and hidden only when
        // it is strictly below, so a diff equal to the threshold keeps the current state.
        if (!this.keyboardShown) {
            Intrinsics.checkNotNull(threshold);
            if (diff > threshold) {
                this.keyboardShown = true;
                for (KeyboardListener listener : this.listeners) {
                    listener.onKeyboardShown(diff);
                }
                return;
            }
        }
        if (this.keyboardShown) {
            Intrinsics.checkNotNull(threshold);
            if (diff < threshold) {
                this.keyboardShown = false;
                for (KeyboardListener listener : this.listeners) {
                    listener.onKeyboardHidden();
                }
            }
        }
    }
}
