/*
 * Drives the Baidu splash channel through KjSplashAd on a Robolectric activity. The zone's channel
 * list and the network's reported eCPM are set through static hooks on ZoneConfig and SplashAd.
 * Every test goes through loadAndShow, which loads, drains the main looper and shows only after
 * onADLoaded. Each test then reads the listener calls from an EventLog and the win or loss notices
 * from SplashAd.bidNotices, and checks the countdown by moving the Robolectric clock one second at
 * a time. Those statics outlive a test, so tearDown resets them after each one.
 */
package com.bravonor.adsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.baidu.mobads.sdk.api.SplashAd;
import com.bravonor.adsdk.Tools.KjSplashAd;
import com.bravonor.adsdk.Utils.AdUtils;
import com.bravonor.adsdk.Utils.ErrorConstants;
import com.bravonor.adsdk.bean.DrawSlot;
import com.bravonor.adsdk.config.ZoneConfig;
import com.bravonor.adsdk.view.roundView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The Baidu splash channel, run from KjSplashAd as the splash screen does. */
@RunWith(RobolectricTestRunner.class)
public class BaiduSplashAdTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh activity,
     * container and log.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    private final EventLog log = new EventLog();

    @After
    public void tearDown() {
        // ecpmLevel, bidNotices and the zone config are static, so a value left by one test would
        // change the bid outcome of the next.
        AdUtils.release();
        SplashAd.ecpmLevel = "";
        SplashAd.bidNotices.clear();
    }

    /** Loads the zone's channels and, like the app's listener, shows the ad once it has loaded. */
    private KjSplashAd loadAndShow(String ecpm, String channels) {
        activity.setContentView(container);
        // In these tests an empty ecpm always goes with a floor of 0, and a floor of 0 skips the
        // price check and sends no notice.
        SplashAd.ecpmLevel = ecpm;
        ZoneConfig.put("splash-bd", channels);
        KjSplashAd ad = new KjSplashAd(activity, new DrawSlot.Builder().setAdZoneId("splash-bd").build(), container, log);
        ad.loadAd();
        // Runs the tasks the load posted, so onADLoaded or onFailed is already in the log when it
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Under the floor nothing loads and showAd is never called, as with the app's listener.
        if (log.events.contains("onADLoaded")) {
            ad.showAd();
        }
        return ad;
    }

    /** Second by second: idleFor jumps the clock before it runs what is due. */
    private static void seconds(int n) {
        // One step per second lets the countdown run each tick at its own second, so seconds(2)
        // turns the skip text from 5 to 3.
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /**
     * The channel adds its own container as the first child of the test's container. In it, index
     * 0 is the network's ad and index 1 is the skip view.
     */
    private ViewGroup splashContainer() {
        return (ViewGroup) container.getChildAt(0);
    }

    @Test
    public void loadPresentThenClickEndsTheSplash() {
        loadAndShow("350", "[{adType:'bd',unionZoneId:'s1',bidFloor:300}]");
        assertEquals(Arrays.asList("onADLoaded", "onAdShow", "onADExposure"), log.events);
        // A bid of 350 clears the floor of 300, so the win notice carries both numbers.
        assertEquals(Arrays.asList("win 350 300"), SplashAd.bidNotices);
        // the network's ad under the SDK's skip view, both in the channel's own container
        assertEquals(2, splashContainer().getChildCount());
        roundView skip = (roundView) splashContainer().getChildAt(1);
        // The countdown starts at 5 seconds.
        assertEquals("跳过 5", skip.getText().toString());

        // Clicking the network's ad gives onAdClick and then onAdDismiss.
        splashContainer().getChildAt(0).performClick();
        // the click stopped the countdown: no second dismiss
        seconds(6);
        assertEquals(Arrays.asList("onADLoaded", "onAdShow", "onADExposure", "onAdClick", "onAdDismiss"), log.events);
    }

    @Test
    public void countdownEndsInOneDismiss() {
        loadAndShow("", "[{adType:'bd',unionZoneId:'s1',bidFloor:0}]");
        roundView skip = (roundView) splashContainer().getChildAt(1);
        // Two one-second steps take the text from 5 to 3, and three more reach zero and dismiss
        // once.
        seconds(2);
        assertEquals("跳过 3", skip.getText().toString());
        seconds(3);
        assertEquals(List.of("onADLoaded", "onAdShow", "onADExposure", "onAdDismiss"), log.events);
    }

    @Test
    public void skipTapDismissesOnce() {
        loadAndShow("", "[{adType:'bd',unionZoneId:'s1',bidFloor:0}]");
        // Index 1 is the skip view. Tapping it dismisses at once, and the six seconds that follow
        // show the countdown adds no second dismiss.
        splashContainer().getChildAt(1).performClick();
        seconds(6);
        assertEquals(List.of("onADLoaded", "onAdShow", "onADExposure", "onAdDismiss"), log.events);
    }

    @Test
    public void underFloorClearsTheContainerAndFails() {
        loadAndShow("250", "[{adType:'bd',unionZoneId:'s1',bidFloor:300}]");
        // On a loss the channel's container is removed, leaving the test's container empty.
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("onFailed:" + ErrorConstants.ECPM_BELOW_FLOOR), log.events);
        // A bid of 250 under a floor of 300 is reported as a loss carrying 300 twice, not the 250
        // bid.
        assertEquals(List.of("loss 300 300"), SplashAd.bidNotices);
    }

    @Test
    public void underFloorHandsOverToTheNextChannel() {
        // The second channel has floor 0, so it loads without a price check and adds no notice.
        // Only the first channel's loss is recorded, and its failure never reaches the listener.
        loadAndShow("250", "[{adType:'bd',unionZoneId:'s1',bidFloor:300},{adType:'bd',unionZoneId:'s2',bidFloor:0}]");
        assertEquals(List.of("onADLoaded", "onAdShow", "onADExposure"), log.events);
        assertEquals(List.of("loss 300 300"), SplashAd.bidNotices);
        assertEquals(2, splashContainer().getChildCount());
    }
}
