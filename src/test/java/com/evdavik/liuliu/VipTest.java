/*
 * A Robolectric test of the VIP screen's open-button dialog, using the SVip adapter's animateCount
 * to check that its hint animates in only the first time the dialog shows. The controller field
 * lets tearDown pause, stop and destroy the activity after the test.
 */
package com.evdavik.liuliu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.evdavik.liuliu.mvvm.view.activity.Vip2Activity;
import com.evdavik.liuliu.mvvm.view.adapter.SVipViewAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VipTest {
    private ActivityController<Vip2Activity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void hintAnimatesInOnlyTheFirstTimeTheDialogShows() {
        controller = Robolectric.buildActivity(Vip2Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Vip2Activity vip = controller.get();
        SVipViewAdapter adapter = vip.getSVipViewAdapter();
        TextView hint = adapter.binding.hintView;
        // Before the dialog is shown, the hint starts fully transparent.
        assertEquals(0f, hint.getAlpha(), 0f);

        vip.getBinding().btnOpen.performClick();
        // 600 ms of looper time covers the entry animation: afterwards alpha is 1, translationY is
        // back at 0, and one animation has been counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, adapter.animateCount);
        assertEquals(1f, hint.getAlpha(), 0f);
        assertEquals(0f, hint.getTranslationY(), 0f);

        // After dismissing and opening again, animateCount must stay at 1, so the second showing
        // brings the hint back without animating.
        ShadowDialog.getLatestDialog().dismiss();
        vip.getBinding().btnOpen.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, adapter.animateCount);
    }
}
