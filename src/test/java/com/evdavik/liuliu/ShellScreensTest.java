/*
 * Robolectric tests of three small screens: the submit-success screen, the customer-service chat
 * page and the main screen's entry buttons. Each test builds one activity with setup, acts on its
 * view binding and then checks what the shadows recorded. These checks cover top padding, the
 * loaded URL, the JavaScript interface, the file chooser round trip and which activity a click
 * started. No state is shared between the tests.
 */
package com.evdavik.liuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.evdavik.liuliu.mvvm.view.activity.MainActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D;
import com.evdavik.liuliu.mvvm.view.activity.Vip2Activity;
import com.evdavik.liuliu.mvvm.view.activity.WalletActivity;
import com.evdavik.liuliu.mvvm.view.activity.ServiceChatActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D;
import com.evdavik.liuliu.mvvm.view.activity.SubmitSuccessActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import app.ad.loader.JsBridge;
import app.config.AppConfig;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShellScreensTest {

    @Test
    public void submitSuccessPadsForStatusBarAndBackFinishes() {
        SubmitSuccessActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D activity = Robolectric.buildActivity(SubmitSuccessActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D.class).setup().get();
        // Looks up the platform's status_bar_height dimension; the top padding of fl must equal
        // exactly that height in pixels.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        assertEquals(activity.getResources().getDimensionPixelSize(id), activity.getBinding().fl.getPaddingTop());
        // The back button must finish the screen rather than start another one.
        activity.getBinding().ivBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serviceChatLoadsTheServicePageAndHandsTheChosenFileBack() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ServiceChatActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D activity = Robolectric.buildActivity(ServiceChatActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D.class).setup().get();
        WebView wv = activity.getBinding().wv;
        ShadowWebView webView = shadowOf(wv);
        // The page must load AppConfig's service URL, show the fixed title and have a JsBridge
        // registered under the name "android" for its scripts.
        assertEquals(AppConfig.INSTANCE.getServiceUrl(), webView.getLastLoadedUrl());
        assertEquals("在线客服", activity.getBinding().tvTitle.getText().toString());
        assertTrue(webView.getJavascriptInterface("android") instanceof JsBridge);

        // A one-element array is used because the lambda may only capture effectively final
        // locals; the callback stores the Uri array that the chooser hands back.
        Uri[][] received = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> received[0] = value;
        // Returning true means the chrome client takes over the callback; it must then start a
        // picker for a result with request code 10000.
        assertTrue(webView.getWebChromeClient().onShowFileChooser(wv, callback, null));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10000, chooser.requestCode);
        Intent picked = new Intent().setData(Uri.parse("content://files/1"));
        // Feeding RESULT_OK with a picked content URI back to the activity must reach the callback
        // as a one-element array holding that same URI.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, picked);
        assertArrayEquals(new Uri[]{Uri.parse("content://files/1")}, received[0]);

        activity.getBinding().ivBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainScreenOpensWalletVipAndCustomerService() {
        // Each click must start its matching screen; getNextStartedActivity consumes intents in
        // order, so each check sees only the intent from the click just made.
        MainActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D main = Robolectric.buildActivity(MainActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D.class).setup().get();
        main.getBinding().tvWallet.performClick();
        assertEquals(WalletActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.getBinding().tvVip.performClick();
        assertEquals(Vip2Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.getBinding().tvService.performClick();
        assertEquals(ServiceChatActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
