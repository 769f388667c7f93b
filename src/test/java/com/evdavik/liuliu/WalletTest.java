/*
 * Robolectric tests of the wallet screen: with no user it shows a dialog fragment tagged "login",
 * and tapping a pay item either starts the login screen or, with a user set, writes an unpaid
 * order into tvStatus. open keeps the controller so tearDown can destroy the activity. tearDown
 * also clears AppConfig's user, which one test sets. tapItem clicks the row at an adapter position
 * and drains the looper.
 */
package com.evdavik.liuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.evdavik.liuliu.mvvm.model.bean.UserInfo;
import com.evdavik.liuliu.mvvm.view.activity.LoginPasswordActivity;
import com.evdavik.liuliu.mvvm.view.activity.WalletActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private ActivityController<WalletActivity> controller;

    private WalletActivity open() {
        controller = Robolectric.buildActivity(WalletActivity.class).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapItem(WalletActivity wallet, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // position must be one that is on screen; position 1 is the second item.
        wallet.getBinding().rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void assertLoginStarted() {
        // Consumes the oldest started intent, which must target the password-login screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginPasswordActivity.class.getName(), intent.getComponent().getClassName());
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        AppConfig.INSTANCE.setUserInfo(null);
    }

    @Test
    public void loginDialogButtonStartsLoginAndCloses() {
        WalletActivity wallet = open();
        // With no user set, the screen shows the "login" dialog as soon as it starts.
        DialogFragment dialog = (DialogFragment) wallet.getSupportFragmentManager().findFragmentByTag("login");
        assertTrue(dialog.getDialog().isShowing());

        // The dialog's login button must start the login screen and remove the fragment; idle lets
        // the dismiss transaction run before the fragment is looked up.
        dialog.getDialog().findViewById(R.id.btn_login).performClick();
        idle();
        assertLoginStarted();
        assertNull(wallet.getSupportFragmentManager().findFragmentByTag("login"));
    }

    @Test
    public void payItemWithNoUserIsSelectedAndStartsLogin() {
        WalletActivity wallet = open();
        ((DialogFragment) wallet.getSupportFragmentManager().findFragmentByTag("login")).dismiss();
        // The dialog is dismissed and its removal run first, so only the item tap's effects are
        // checked.
        idle();

        tapItem(wallet, 1);
        // The tapped item, id coin_300, is recorded as selected even without a user; login is then
        // started and the status text stays empty.
        assertEquals("coin_300", wallet.selectedPayItem.getId());
        assertLoginStarted();
        assertEquals("", wallet.getBinding().tvStatus.getText().toString());
    }

    @Test
    public void payItemWithUserCreatesUnpaidOrder() {
        AppConfig.INSTANCE.setUserInfo(new UserInfo("u1", false));
        WalletActivity wallet = open();
        assertNull(wallet.getSupportFragmentManager().findFragmentByTag("login"));

        tapItem(wallet, 1);
        String status = wallet.getBinding().tvStatus.getText().toString();
        // Expected status: the item id, a dash, one or more digits, a space and the order_unpaid
        // text, for example "coin_300-1 " followed by it; the actual text is the failure message,
        // and no screen may be started.
        assertTrue(status, status.matches("coin_300-\\d+ " + wallet.getString(R.string.order_unpaid)));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
