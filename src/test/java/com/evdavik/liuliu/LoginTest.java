/*
 * Robolectric tests of the password-login screen's text links: the forget-password link, which
 * only works once the agreement box is checked, and the privacy-policy and user-agreement links,
 * which open a web page. Activities are built through open, which records each controller so
 * closeActivities can tear them all down after the test. Links are hit with tap, which sends a
 * real touch pair so the link's span handler runs. nextStarted reads the application-wide queue of
 * started intents, so each call consumes one intent.
 */
package com.evdavik.liuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.evdavik.liuliu.mvvm.view.activity.LoginForgetPasswordActivity;
import com.evdavik.liuliu.mvvm.view.activity.LoginPasswordActivity;
import com.evdavik.liuliu.mvvm.view.activity.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Every controller built during a test, in build order; closeActivities walks this list after
     * the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * setup runs the activity through create, start and resume, then the main looper is drained so
     * work posted during startup has run before the activity is returned.
     */
    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    // 点在文字开头，由 LinkMovementMethod 找到跨度
    private static void tap(TextView view) {
        // The 2 px offset from the padding edges puts the touch on the first glyph rather than on
        // the padding, where no span would be hit.
        float x = view.getTotalPaddingLeft() + 2, y = view.getTotalPaddingTop() + 2;
        long now = SystemClock.uptimeMillis();
        // DOWN and UP share one timestamp, so the pair reads as a tap with zero duration; the
        // looper is idled afterwards because the click may post its work.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Removes and returns the oldest intent started anywhere in the app, or null when none is
     * queued, so a null result shows nothing was launched.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @After
    public void closeActivities() {
        // pause, stop and destroy are chained in lifecycle order for each recorded controller.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    @Test
    public void forgetPasswordNeedsAgreementAndPassesTypedMobile() {
        LoginPasswordActivity login = open(LoginPasswordActivity.class, null);
        login.getBinding().etMobile.setText("13800000000");

        // The first tap is made while the agreement box is unchecked, so the screen must show the
        // agreement_tips toast and start nothing.
        tap(login.getBinding().tvForgetPassword);
        assertEquals("agreement_tips", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // Checking the box lets the second tap through; the started intent then opens the
        // forget-password screen, whose phone field must be prefilled with the mobile number typed
        // above.
        login.getBinding().cbAgreement.performClick();
        tap(login.getBinding().tvForgetPassword);
        Intent intent = nextStarted();
        assertEquals(LoginForgetPasswordActivity.class.getName(), intent.getComponent().getClassName());
        LoginForgetPasswordActivity forget = open(LoginForgetPasswordActivity.class, intent);
        assertEquals("13800000000", forget.getBinding().etPhone.getText().toString());
    }

    @Test
    public void privacyPolicyAndUserAgreementOpenTheirPages() {
        LoginPasswordActivity login = open(LoginPasswordActivity.class, null);
        // The three arrays are parallel: index i pairs a link with the title and URL that its web
        // page must show.
        TextView[] links = {login.getBinding().tvPrivacyPolicy, login.getBinding().tvUserAgreement};
        String[] titles = {"privacy_policy", "user_agreement"};
        String[] urls = {AppConfig.PRIVACY_POLICY_URL, AppConfig.USER_AGREEMENT_URL};
        for (int i = 0; i < links.length; i++) {
            tap(links[i]);
            Intent intent = nextStarted();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            WebViewActivity web = open(WebViewActivity.class, intent);
            assertEquals(titles[i], web.getBinding().tvTitle.getText().toString());
            assertEquals(urls[i], shadowOf(web.getBinding().wv).getLastLoadedUrl());
        }
    }
}
