/*
 * Records the calls from both the splash and the reward video listeners in one ordered list, so a
 * test compares a whole callback sequence with a single assertEquals. Failure callbacks keep their
 * message after a colon. The reward amount and the reward info map are dropped, so tests see only
 * that those callbacks ran.
 */
package com.bravonor.adsdk;

import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.Interface.RewardVideoADListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Records the SDK's listener calls in order, as "name" or "name:message". */
public class EventLog implements KjSplashAdListener, RewardVideoADListener {
    /**
     * Public and mutable, read directly by tests and never cleared, so each test needs its own
     * EventLog.
     */
    public final List<String> events = new ArrayList<>();

    public void onADLoaded() { events.add("onADLoaded"); }
    public void onAdClick() { events.add("onAdClick"); }
    public void onAdDismiss() { events.add("onAdDismiss"); }
    public void onADExposure() { events.add("onADExposure"); }
    public void onAdReWard(int i) { events.add("onAdReWard"); }
    public void onAdShow() { events.add("onAdShow"); }
    public void onFailed(String error) { events.add("onFailed:" + error); }
    public void videoADClick() { events.add("videoADClick"); }
    public void videoADShow() { events.add("videoADShow"); }
    public void videoAdClose() { events.add("videoAdClose"); }
    public void videoAdFailed(String msg) { events.add("videoAdFailed:" + msg); }
    public void videoCached() { events.add("videoCached"); }
    public void videoLoadSuccess() { events.add("videoLoadSuccess"); }
    public void videoPlayComplete() { events.add("videoPlayComplete"); }
    public void videoRewardVerify(Map<String, String> rewardInfo) { events.add("videoRewardVerify"); }
}
