// Stand-in for the ad SDK's config service, which tells each ad zone its channels in the order they
// are tried. Answers from a table of JSON channel lists (LocalChooseBean fields; adType "api" = the ad
// API, "bd" = Baidu), a fresh bean list per call; put() sets a zone's list (tests use it).
package com.bravonor.adsdk.config;

import com.bravonor.adsdk.bean.LocalChooseBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZoneConfig {
    private static final Map<String, String> ZONES = new HashMap<>();

    static {
        // the app's zones: splash tries the ad API, then Baidu; reward video is Baidu only
        ZONES.put("YOUR_SPLASH_AD_ZONE_ID", "[{adType:'api',adZoneId:'YOUR_SPLASH_AD_ZONE_ID',unionZoneId:'splash-api'},"
                + "{adType:'bd',adZoneId:'YOUR_SPLASH_AD_ZONE_ID',unionZoneId:'splash-bd'}]");
        ZONES.put("<REWARD_VIDEO_AD_ZONE_ID>", "[{adType:'bd',adZoneId:'<REWARD_VIDEO_AD_ZONE_ID>',unionZoneId:'reward-bd'}]");
    }

    public static void put(String adZoneId, String channelsJson) {
        ZONES.put(adZoneId, channelsJson);
    }

    /** The zone's channels; empty for an unknown zone. */
    public static List<LocalChooseBean> channels(String adZoneId) {
        String json = ZONES.get(adZoneId);
        return json == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(new Gson().fromJson(json, LocalChooseBean[].class)));
    }
}
