/*
 * Loads the Baidu reward video channel through KjRewardVideoAD. The network's eCPM, a
 * download-failure switch and the recorded bid notices are all statics on RewardVideoAd. load sets
 * the eCPM and zone, starts the load and drains the main looper; the test then compares the
 * EventLog sequence and the notices. Showing opens a dialog whose layout holds the ad at index 0
 * and a close control at index 1, and playback completes after RewardVideoAd.PLAY_MS on the
 * Robolectric clock.
 */
package com.bravonor.adsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bravonor.adsdk.Tools.KjRewardVideoAD;
import com.bravonor.adsdk.Utils.ErrorConstants;
import com.bravonor.adsdk.bean.DrawSlot;
import com.bravonor.adsdk.config.ZoneConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The Baidu reward video channel, run from KjRewardVideoAD as AdLoader.loadReward does. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final EventLog log = new EventLog();

    @After
    public void tearDown() {
        // These statics survive between tests, so a leftover eCPM or download failure would change
        // the next test's outcome.
        RewardVideoAd.ecpmLevel = "";
        RewardVideoAd.videoDownloadFails = false;
        RewardVideoAd.bidNotices.clear();
    }

    private KjRewardVideoAD load(String ecpm, String channels) {
        RewardVideoAd.ecpmLevel = ecpm;
        ZoneConfig.put("reward-test", channels);
        KjRewardVideoAD ad = new KjRewardVideoAD(activity, new DrawSlot.Builder().setAdZoneId("reward-test").build(), log, true);
        ad.load();
        // Runs what the load posted, so the success and cache events, or the failure, are already
        // logged.
        shadowOf(Looper.getMainLooper()).idle();
        return ad;
    }

    @Test
    public void rewardVideoAboveFloorLoadsShowsPlaysAndCloses() {
        KjRewardVideoAD ad = load("350", "[{adType:'bd',unionZoneId:'r1',bidFloor:300}]");
        assertEquals(Arrays.asList("videoLoadSuccess", "videoCached"), log.events);
        // load and cache both pass the floor; the win is told to the network once
        assertEquals(Arrays.asList("win 350 300"), RewardVideoAd.bidNotices);

        ad.show();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the show is drained, moving the clock by PLAY_MS brings videoPlayComplete and then
        // videoRewardVerify.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RewardVideoAd.PLAY_MS));
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup layout = (ViewGroup) content.getChildAt(0);
        // Index 0 is the ad and gives videoADClick; index 1 closes the dialog and gives
        // videoAdClose.
        layout.getChildAt(0).performClick();
        layout.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("videoLoadSuccess", "videoCached", "videoADShow", "videoPlayComplete",
                "videoRewardVerify", "videoADClick", "videoAdClose"), log.events);
    }

    @Test
    public void floorZeroSkipsThePriceCheck() {
        load("", "[{adType:'bd',unionZoneId:'r1',bidFloor:0}]");
        assertEquals(Arrays.asList("videoLoadSuccess", "videoCached"), log.events);
        // An empty eCPM with floor 0 sends neither a win nor a loss notice.
        assertEquals(List.of(), RewardVideoAd.bidNotices);
    }

    @Test
    public void underFloorFailsOnceWithTheLossReported() {
        load("250", "[{adType:'bd',unionZoneId:'r1',bidFloor:300}]");
        // A bid of 250 under a floor of 300 gives one failure and a loss notice carrying the floor
        // twice.
        assertEquals(Arrays.asList("videoAdFailed:" + ErrorConstants.ECPM_BELOW_FLOOR), log.events);
        assertEquals(Arrays.asList("loss 300 300"), RewardVideoAd.bidNotices);
    }

    @Test
    public void underFloorHandsOverToTheNextChannel() {
        load("250", "[{adType:'bd',unionZoneId:'r1',bidFloor:300},{adType:'bd',unionZoneId:'r2',bidFloor:200}]");
        assertEquals(Arrays.asList("videoLoadSuccess", "videoCached"), log.events);
        // The same bid of 250 clears the second channel's floor of 200, so its win follows the
        // first channel's loss. Only the second channel's success reaches the log.
        assertEquals(Arrays.asList("loss 300 300", "win 250 200"), RewardVideoAd.bidNotices);
    }

    @Test
    public void aCacheFailureAfterTheWinIsStillReported() {
        RewardVideoAd.videoDownloadFails = true;
        load("350", "[{adType:'bd',unionZoneId:'r1',bidFloor:300}]");
        // The win is told at load, before caching. The cache failure then arrives as videoAdFailed
        // with the network's message, and the win notice stays.
        assertEquals(Arrays.asList("videoLoadSuccess", "videoAdFailed:视频物料缓存失败"), log.events);
        assertEquals(Arrays.asList("win 350 300"), RewardVideoAd.bidNotices);
    }

    @Test
    public void showOnAControllerLeftUnsetDoesNotCrash() {
        ZoneConfig.put("reward-test", "[{adType:'bd',unionZoneId:'r1'}]");
        // A null activity and a channel with no bidFloor: neither load nor show reaches the
        // listener, and nothing throws.
        KjRewardVideoAD ad = new KjRewardVideoAD(null, new DrawSlot.Builder().setAdZoneId("reward-test").build(), log, true);
        ad.load();
        ad.show();
        assertEquals(List.of(), log.events);
    }
}
