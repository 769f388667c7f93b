/*
 * Exercises AdLoader's reward, native and interstitial calls and ExternalAdActivity against the
 * app's global state. That state is the user in AppConfig, the ad delay setting, the first launch
 * time in shared preferences and the zone config. Each call gets a Heard, which keeps the
 * callbacks in order along with the loaded AdGroup. Ads appear as dialogs or views that tests
 * close by clicking a known child, and the main looper is drained so posted work runs. tearDown
 * restores the reward zone, user and delay, because each of them is static and read by the next
 * test.
 */
package com.evdavik.liuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bravonor.adsdk.config.ZoneConfig;
import com.evdavik.liuliu.mvvm.model.bean.AdGroup;
import com.evdavik.liuliu.mvvm.model.bean.UserInfo;
import com.evdavik.liuliu.mvvm.view.activity.ExternalAdActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.ad.callback.AdEventListener;
import app.ad.loader.AdLoader;
import app.config.AppConfig;

/** Reward, native and interstitial ads and the external ad page, through AdLoader. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The zone key whose channel list defaults to REWARD_ZONE_DEFAULT. Tests that empty it rely on
     * tearDown to restore it.
     */
    private static final String REWARD_ZONE = "<REWARD_VIDEO_AD_ZONE_ID>";
    private static final String REWARD_ZONE_DEFAULT = "[{adType:'bd',adZoneId:'<REWARD_VIDEO_AD_ZONE_ID>',unionZoneId:'reward-bd'}]";
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /** Records what a caller of AdLoader hears. */
    static final class Heard implements AdEventListener<Object> {
        final List<String> events = new ArrayList<>();
        /**
         * Set by onLoaded, so a test can inspect the ad object handed back.
         */
        AdGroup<Object> group;

        public void onError(String error) {
            events.add("error " + error);
        }

        public void onCached() {
            events.add("cached");
        }

        public void onLoaded(AdGroup<Object> adGroup) {
            group = adGroup;
            events.add("loaded");
        }

        public void onAdClick() {
            events.add("click");
        }

        public void onAdClose() {
            events.add("close");
        }

        public void onAdShow() {
            events.add("show");
        }

        public void onVideoComplete() {
            events.add("complete");
        }
    }

    @After
    public void tearDown() {
        // Some tests replace the reward zone with "[]". Restoring it gives later reward loads a
        // channel again.
        ZoneConfig.put(REWARD_ZONE, REWARD_ZONE_DEFAULT);
        AppConfig.INSTANCE.setUserInfo(null);
        // Puts back the delay that the new-user tests raise to one hour.
        AppConfig.settings.setAdDelayed(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void firstLaunchAt(long time) {
        // commit writes synchronously, so AdLoader reads the new time on its very next call. A
        // time of 1L makes the first launch long past; the current time makes it just now.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.firstLaunchTimeKey, 0).edit()
                .putLong(AppConfig.firstLaunchTimeKey, time).commit();
    }

    /** The placeholder ad dialogs are an ad over a "关闭" button. */
    private static void closeLatestAdDialog() {
        // The dialog's content view holds one layout, and index 1 in it is the close button.
        ViewGroup layout = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        layout.getChildAt(1).performClick();
        // Lets the close's posted work run before the test checks the events.
        idle();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static AdEventListener raw(Heard heard) {
        return heard;
    }

    @Test
    public void rewardShowsLoadingThenTheCachedAdAndReportsItsEvents() {
        Heard heard = new Heard();
        AdLoader.instance.loadReward(activity, false, raw(heard));
        // The loading dialog is up before the looper runs, so loadReward shows it synchronously.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("加载中", ((TextView) loading.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, loading.findViewById(R.id.pro).getVisibility());
        assertEquals(View.INVISIBLE, loading.findViewById(R.id.iv_ic).getVisibility());
        idle();
        assertFalse(loading.isShowing());
        // After the load the loading dialog is gone, and the listener hears loaded, cached and
        // show in that order.
        assertEquals(List.of("loaded", "cached", "show"), heard.events);
        assertNotNull(heard.group.getAdObject());
        closeLatestAdDialog();
        assertEquals("close", heard.events.get(heard.events.size() - 1));
    }

    @Test
    public void rewardIsRefusedToVipUnlessTheCallerIgnoresIt() {
        AppConfig.INSTANCE.setUserInfo(new UserInfo("u1", true));
        Heard heard = new Heard();
        AdLoader.instance.loadReward(activity, false, raw(heard));
        // A VIP user with vipIgnore false is refused at once, before any dialog is created.
        assertEquals(List.of("error 会员免广告"), heard.events);
        assertNull(ShadowDialog.getLatestDialog());

        Heard ignored = new Heard();
        // With vipIgnore true the same VIP user loads.
        AdLoader.instance.loadReward(activity, true, raw(ignored));
        idle();
        assertTrue(ignored.events.contains("loaded"));

        // no channel for the zone: one error, and the loading dialog is not left showing
        AppConfig.INSTANCE.setUserInfo(null);
        ZoneConfig.put(REWARD_ZONE, "[]");
        Heard none = new Heard();
        AdLoader.instance.loadReward(activity, false, raw(none));
        idle();
        assertEquals(List.of("error 暂无广告渠道"), none.events);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nativeAdTakesTheContainerAndIsDestroyedOnClose() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        container.addView(new View(activity));
        Heard heard = new Heard();
        // The container starts with one child, and the ad replaces it rather than sitting beside
        // it.
        AdLoader.instance.loadNative(activity, container, 13, raw(heard));
        idle();
        assertEquals(1, container.getChildCount());
        View adView = container.getChildAt(0);
        // On this path show is heard before loaded.
        assertEquals(List.of("show", "loaded"), heard.events);
        ((ViewGroup) adView).getChildAt(1).performClick();
        assertEquals("close", heard.events.get(2));
        assertEquals(0, container.getChildCount());

        AppConfig.INSTANCE.setUserInfo(new UserInfo("u1", true));
        Heard vip = new Heard();
        AdLoader.instance.loadNative(activity, container, 1, raw(vip));
        assertEquals(List.of("error 会员免广告"), vip.events);
    }

    @Test
    public void interstitialRulesVipNewUserPeriodAndDefaultFlags() {
        firstLaunchAt(1L);
        AppConfig.INSTANCE.setUserInfo(new UserInfo("u1", true));
        Heard refused = new Heard();
        AdLoader.instance.loadInterstitial(activity, false, raw(refused));
        assertEquals(List.of("error 会员免广告"), refused.events);

        // bit 2 forces vipIgnore off: nothing loads and nothing is heard
        AdLoader.loadInterstitialDefault(AdLoader.instance, activity, true, raw(refused), 2);
        idle();
        assertNull(ShadowDialog.getLatestDialog());

        // without it vipIgnore passes through, the ad shows, and the callback is still not forwarded
        AdLoader.loadInterstitialDefault(AdLoader.instance, activity, true, raw(refused), 0);
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The single event is still the VIP refusal from the first call on this Heard.
        assertEquals(1, refused.events.size());

        AppConfig.INSTANCE.setUserInfo(null);
        // An hour of delay with a first launch just now puts the user inside the new-user period,
        // so the interstitial is refused with that error.
        AppConfig.settings.setAdDelayed(3_600_000L);
        firstLaunchAt(System.currentTimeMillis());
        Heard newUser = new Heard();
        AdLoader.instance.loadInterstitial(activity, false, raw(newUser));
        assertEquals(List.of("error 新用户保护期"), newUser.events);
    }

    @Test
    public void externalAdPageShowsTheInterstitialAndLeavesOnlyWhenItCloses() {
        firstLaunchAt(1L);
        // With no type extra the page loads an interstitial. A first launch at 1L keeps it out of
        // the new-user period.
        ExternalAdActivity page = Robolectric.buildActivity(ExternalAdActivity.class).setup().get();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Back is ignored while the ad is up, so the page stays.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        closeLatestAdDialog();
        // Closing the ad sets allowBack and finishes the page.
        assertTrue(page.allowBack);
        assertTrue(page.isFinishing());
    }

    @Test
    public void externalAdPageLeavesWhenTheAdFails() {
        AppConfig.settings.setAdDelayed(3_600_000L);
        // With the delay at one hour the interstitial fails, and the page has already finished
        // when setup returns.
        assertTrue(Robolectric.buildActivity(ExternalAdActivity.class).setup().get().isFinishing());
        AppConfig.INSTANCE.setUserInfo(new UserInfo("u1", true));
        Intent reward = new Intent(RuntimeEnvironment.getApplication(), ExternalAdActivity.class).putExtra("type", "reward");
        // A VIP user makes the reward path fail at once, which also finishes the page.
        assertTrue(Robolectric.buildActivity(ExternalAdActivity.class, reward).setup().get().isFinishing());

        AppConfig.INSTANCE.setUserInfo(null);
        ZoneConfig.put(REWARD_ZONE, "[]");
        ExternalAdActivity page = Robolectric.buildActivity(ExternalAdActivity.class, reward).setup().get();
        idle();
        // An empty reward zone fails once the load runs. The page finishes and the loading dialog
        // is dismissed.
        assertTrue(page.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void externalAdPageShowsTheRewardVideoAndLeavesWhenItCloses() {
        Intent reward = new Intent(RuntimeEnvironment.getApplication(), ExternalAdActivity.class).putExtra("type", "reward");
        ExternalAdActivity page = Robolectric.buildActivity(ExternalAdActivity.class, reward).setup().get();
        idle();
        // The page stays while the reward ad is up and finishes only when the ad is closed.
        assertFalse(page.isFinishing());
        closeLatestAdDialog();
        assertTrue(page.isFinishing());
    }
}
