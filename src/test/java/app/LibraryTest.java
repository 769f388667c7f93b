/*
 * Robolectric tests for several library helpers: the template library's lookups and log output,
 * the wire names of two feed enums, the keyboard detector's show and hide transitions, and the
 * pulse animator's timing. Each test builds its objects directly. The keyboard test drives the
 * detector by setting a visible height on a custom root and dispatching global layout by hand.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.model.RenderContext;
import com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateLibrary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.ad.callback.KeyboardVisibilityDetector;
import app.ad.loader.PulseAnimations;
import app.feed.model.AdUnionType;
import app.feed.model.CardType;


@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void templateLookupCountsThroughTheFourGroupsAndLogs() {
        TemplateLibrary library = new TemplateLibrary();
        // Index 0 with a second argument of 1 gives a template carrying the first group's version
        // string.
        assertTrue(library.getTemplate(new RenderContext(), 0, 1).contains("sdk_version: \"1.0.0\""));
        // For index 6, the one-argument lookup gives the same text as a null context with a second
        // argument of 2.
        assertEquals(library.getTemplate(6), library.getTemplate(null, 6, 2));
        assertTrue(library.getTemplate(6).contains("2.0.0"));
        // Index 12 returns a template that differs from index 11, while 13 and -1 both give null.
        String last = library.getTemplate(12);
        assertTrue(last != null && !last.equals(library.getTemplate(11)));
        assertNull(library.getTemplate(null, 13, 1));
        assertNull(library.getTemplate(-1));
        List<String> messages = new ArrayList<>();
        // ShadowLog captures android.util.Log output, so the lines logged under the UGenBack tag
        // can be read back in order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UGenBack")) {
            messages.add(item.msg);
        }
        // Only three lines appear, for index 0 with 1, index 6 with 2 and index 13 with 1, and the
        // test pins that exact list.
        assertEquals(List.of("t:0 m:1", "t:6 m:2", "t:13 m:1"), messages);
    }

    @Test
    public void feedModelWireNames() {
        assertEquals("ad_union_feed", AdUnionType.AD_UNION_FEED.getWireName());
        assertEquals("video_cell", CardType.VIDEO_CELL.getWireName());
    }

    /** A root whose visible frame the test sets, as the keyboard would. */
    static final class Root extends FrameLayout {
        /**
         * Height of the visible frame the detector reads; the test sets it before each layout
         * pass.
         */
        int visibleHeight;

        Root(Activity activity) {
            super(activity);
        }

        @Override
        public void getWindowVisibleDisplayFrame(Rect outRect) {
            // Returns a frame as wide as the root and as tall as visibleHeight, so the detector
            // measures only what the test sets.
            outRect.set(0, 0, getWidth(), visibleHeight);
        }
    }

    @Test
    public void keyboardListenersHearOnlyTransitions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Root root = new Root(activity);
        // Lays out the root at 1000 by 2000, so the full height the detector compares against is
        // 2000.
        root.layout(0, 0, 1000, 2000);
        KeyboardVisibilityDetector detector = new KeyboardVisibilityDetector(activity, root);
        List<String> heard = new ArrayList<>();
        detector.addListener(new KeyboardVisibilityDetector.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                heard.add("shown " + keyboardHeight);
            }

            @Override
            public void onKeyboardHidden() {
                heard.add("hidden");
            }
        });
        // Each height is one layout pass; the repeated 1200 and the final 2000 after the hide
        // check that a state already reported is not announced again.
        int[] visible = {2000, 1200, 1200, 1744, 1900, 2000};
        for (int h : visible) {
            root.visibleHeight = h;
            // Dispatching by hand runs the detector's global-layout listener at once, with no real
            // layout pass.
            root.getViewTreeObserver().dispatchOnGlobalLayout();
        }
        // 256 px threshold: 800 shows, 256 is neither more nor less, 100 hides
        assertEquals(List.of("shown 800", "hidden"), heard);
    }

    @Test
    public void pulseScalesUpAndBackEveryThreeSeconds() {
        View view = new View(Robolectric.buildActivity(Activity.class).setup().get());
        // The target scale is 1.5, and the test reads the scale at two points of the 3000 ms
        // cycle.
        AnimatorSet pulse = PulseAnimations.createPulseAnimator(view, 1.5f);
        // At 1500 ms, halfway through, the view is at the 1.5 peak on both axes.
        pulse.setCurrentPlayTime(1500);
        assertEquals(1.5f, view.getScaleX(), 0.01f);
        assertEquals(1.5f, view.getScaleY(), 0.01f);
        // At 2999 ms, just before the cycle ends, the scale is back to about 1 within the 0.01
        // tolerance.
        pulse.setCurrentPlayTime(2999);
        assertEquals(1f, view.getScaleX(), 0.01f);
        // Every child runs the full 3000 ms, so each one covers both the rise and the return.
        for (android.animation.Animator child : pulse.getChildAnimations()) {
            assertEquals(3000, child.getDuration());
        }
    }
}
