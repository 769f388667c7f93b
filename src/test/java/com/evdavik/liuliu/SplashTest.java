/*
 * Robolectric tests of the launch chain: the launcher, the shortcut activity and the splash
 * screen, which either shows an ad from ZONE's channel list or goes straight to the main screen.
 * Tests shape the splash through static state (ZoneConfig's list for ZONE, AppConfig's ad delay
 * and shortcut scheme, the ad SDK host) and through the first-launch time kept in shared
 * preferences. tearDown puts the statics back and closes the socket. splashWithAd sets a channel
 * list and starts the splash, seconds advances looper time, and assertWentToMain checks that main
 * was started and the splash finished.
 */
package com.evdavik.liuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.bravonor.adsdk.Utils.AdUtils;
import com.bravonor.adsdk.config.ZoneConfig;
import com.bravonor.adsdk.global.GlobalConstants;
import com.evdavik.liuliu.mvvm.view.activity.LauncherActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D;
import com.evdavik.liuliu.mvvm.view.activity.MainActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D;
import com.evdavik.liuliu.mvvm.view.activity.ShortcutLauncher;
import com.evdavik.liuliu.mvvm.view.activity.SplashRotationV2ActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

import app.config.AppConfig;

/** The splash screen, the shortcut and the launcher chain, started as Android starts them. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static final String ZONE = "YOUR_SPLASH_AD_ZONE_ID";
    /**
     * Two channels, typed 'api' and 'bd', each naming ZONE with its own unionZoneId; tearDown puts
     * this list back after every test.
     */
    private static final String ZONE_DEFAULT = "[{adType:'api',adZoneId:'YOUR_SPLASH_AD_ZONE_ID',unionZoneId:'splash-api'},"
            + "{adType:'bd',adZoneId:'YOUR_SPLASH_AD_ZONE_ID',unionZoneId:'splash-bd'}]";
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * A local socket that takes connections but never reads or answers them; it stays null unless
     * the no-answer test opens it.
     */
    private ServerSocket silentServer;

    @After
    public void tearDown() throws Exception {
        // These settings are static and outlive a single test, so each one that a test may change
        // is reset here.
        ZoneConfig.put(ZONE, ZONE_DEFAULT);
        AppConfig.settings.setAdDelayed(0);
        AppConfig.INSTANCE.setShortcutScheme("");
        AdUtils.release();
        if (silentServer != null) {
            silentServer.close();
        }
    }

    /** An old first launch, so the new-user period is over and the splash ad runs. */
    private ActivityController<SplashRotationV2ActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D> splashWithAd(String channels) {
        // commit writes synchronously, so the first-launch time of 1 ms after the epoch is stored
        // before the splash reads it.
        app.getSharedPreferences(AppConfig.firstLaunchTimeKey, 0).edit().putLong(AppConfig.firstLaunchTimeKey, 1L).commit();
        ZoneConfig.put(ZONE, channels);
        ActivityController<SplashRotationV2ActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D> controller = Robolectric.buildActivity(SplashRotationV2ActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static void seconds(int n) {
        for (int i = 0; i < n; i++) {
            // Advances the paused main-looper clock by n seconds in one-second steps, running
            // every task that falls due along the way.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private void assertWentToMain(SplashRotationV2ActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D splash) {
        // Must not be null: the splash itself must have started the next activity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherOpensTheSplash() {
        LauncherActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D launcher = Robolectric.buildActivity(LauncherActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D.class).setup().get();
        // The launcher must start the splash and finish itself so that it does not stay behind it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashRotationV2ActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void splashAdShowsThenGoesToMainWhenItCloses() {
        // With one 'bd' channel, one ad view is added to fl and the splash stays; after six
        // seconds of looper time it must have gone to main.
        SplashRotationV2ActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D splash = splashWithAd("[{adType:'bd',unionZoneId:'s'}]").get();
        ViewGroup fl = splash.getBinding().fl;
        assertEquals(1, fl.getChildCount());
        assertFalse(splash.isFinishing());
        seconds(6);
        assertWentToMain(splash);
    }

    @Test
    public void splashGoesToMainOnAdErrorAndInsideTheNewUserPeriod() {
        // An empty channel list must send the splash to main after only the startup idle.
        assertWentToMain(splashWithAd("[]").get());

        // Second case: an ad delay of one hour (3,600,000 ms) with a first launch of just now puts
        // the user inside the new-user period, so no view is added to fl.
        AppConfig.settings.setAdDelayed(3_600_000L);
        app.getSharedPreferences(AppConfig.firstLaunchTimeKey, 0).edit().putLong(AppConfig.firstLaunchTimeKey, System.currentTimeMillis()).commit();
        SplashRotationV2ActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D splash = Robolectric.buildActivity(SplashRotationV2ActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, splash.getBinding().fl.getChildCount());
        assertWentToMain(splash);
    }

    @Test
    public void splashGoesToMainWhenTheAdNeverAnswers() throws Exception {
        // Port 0 picks a free port; with a backlog of 1 and no accept call, the connection is
        // queued but never answered, so the ad request hangs.
        silentServer = new ServerSocket(0, 1, InetAddress.getByName("localhost"));
        String host = GlobalConstants.host;
        // The ad SDK host is pointed at the silent socket; the previous value is saved and
        // restored in finally, even when an assertion fails.
        GlobalConstants.host = "http://localhost:" + silentServer.getLocalPort();
        try {
            SplashRotationV2ActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D splash = splashWithAd("[{adType:'api',unionZoneId:'a'}]").get();
            // After 4 seconds the splash must still be waiting, and after the fifth it must have
            // given up and gone to main, so the wait ends between 4 and 5 seconds of looper time.
            seconds(4);
            assertFalse(splash.isFinishing());
            seconds(1);
            assertWentToMain(splash);
        } finally {
            GlobalConstants.host = host;
        }
    }

    @Test
    public void splashFocusResumeAndBackRules() {
        ActivityController<SplashRotationV2ActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D> controller = splashWithAd("[{adType:'bd',unionZoneId:'s'}]");
        SplashRotationV2ActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D splash = controller.get();
        // back is swallowed
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // This focus change is the last change that the 300 ms rule below measures from.
        splash.onWindowFocusChanged(true);
        // the ad opens its page (the splash pauses) and reports the click, then its close: no navigation
        controller.pause();
        ((ViewGroup) splash.getBinding().fl.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(splash.adReady);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // focus that changes again within 300 ms of the last change is ignored
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Only 100 ms have passed since the last focus change, which is less than 300 ms, so this
        // event must not finish the splash.
        splash.onWindowFocusChanged(true);
        assertFalse(splash.isFinishing());
        // back from the ad's page: resumed with focus goes to main
        controller.resume();
        assertWentToMain(splash);
    }

    @Test
    public void splashShowsTheSavedImage() throws Exception {
        // A 4×3 PNG in the cache directory, whose path is saved under the "splashImg" key with the
        // ad delay raised to one hour.
        File png = new File(app.getCacheDir(), "splash.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.getSharedPreferences("splashImg", 0).edit().putString("splashImg", png.getAbsolutePath()).commit();
        AppConfig.settings.setAdDelayed(3_600_000L);
        SplashRotationV2ActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D splash = Robolectric.buildActivity(SplashRotationV2ActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D.class).setup().get();
        // The loop sleeps in real time as well as idling, so work on another thread can post its
        // result; it gives up after 300 rounds of 10 ms, about 3 seconds.
        for (int i = 0; i < 300 && splash.getBinding().ivSplash.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(splash.getBinding().ivSplash.getDrawable());
    }

    @Test
    public void shortcutStoresTheSchemeAndTheSplashUsesItsThemeAndColour() {
        // Without a "shortcut" extra, the shortcut activity must finish and start nothing.
        ShortcutLauncher none = Robolectric.buildActivity(ShortcutLauncher.class).setup().get();
        assertTrue(none.isFinishing());
        assertNull(shadowOf(none).getNextStartedActivity());

        // With the extra, its value must be stored as AppConfig's shortcut scheme and the launcher
        // started; tearDown clears the scheme again.
        Intent intent = new Intent(app, ShortcutLauncher.class).putExtra("shortcut", "liuliu://read");
        ShortcutLauncher launcher = Robolectric.buildActivity(ShortcutLauncher.class, intent).setup().get();
        assertEquals("liuliu://read", AppConfig.INSTANCE.getShortcutScheme());
        assertEquals(LauncherActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        AppConfig.settings.setAdDelayed(3_600_000L);
        SplashRotationV2ActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D splash = Robolectric.buildActivity(SplashRotationV2ActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D.class).setup().get();
        // A splash started while a shortcut scheme is stored must use the shortcut_bg colour both
        // as the layoutRoot background and as the theme's window background; getColor defaults to
        // 0 if the attribute is missing.
        int colour = app.getColor(R.color.shortcut_bg);
        assertEquals(colour, ((ColorDrawable) splash.getBinding().layoutRoot.getBackground()).getColor());
        TypedArray window = splash.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        assertEquals(colour, window.getColor(0, 0));
        window.recycle();
    }
}
