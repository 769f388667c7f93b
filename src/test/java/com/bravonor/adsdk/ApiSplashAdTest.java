/*
 * Drives KjSplashAd end to end against a local HttpServer, with GlobalConstants.host pointed at it
 * in setup. The server answers the ad API path with the encoded reply and the status in apiStatus,
 * serves a small PNG for any .png path, and records every other request in hits, decoding report
 * bodies. load sets the zone's channels, starts a load and waits for the first listener event;
 * show loads a one-ad reply, shows it and returns the content view. The tests then check views,
 * event order, reports, clicks and the activities started.
 */
package com.bravonor.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bravonor.adsdk.Tools.KjSplashAd;
import com.bravonor.adsdk.Utils.AdUtils;
import com.bravonor.adsdk.Utils.DataCodec;
import com.bravonor.adsdk.activity.AppActivity;
import com.bravonor.adsdk.bean.DrawSlot;
import com.bravonor.adsdk.config.ZoneConfig;
import com.bravonor.adsdk.global.GlobalConstants;
import com.bravonor.adsdk.view.roundView;
import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** The API splash channel, run from KjSplashAd, its ad API served by a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class ApiSplashAdTest {
    /**
     * Start of the API channel's JSON, left open so each test can append fields and close it with
     * a brace.
     */
    private static final String API = "{adType:'api',adZoneId:'z1',unionZoneId:'u1'";
    /**
     * Built through setup, so the activity is resumed and can host the container and start
     * activities.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    /**
     * Collects listener callbacks in order as strings such as onADLoaded, which tests compare as a
     * list.
     */
    private final EventLog log = new EventLog();
    /**
     * Saved so tearDown can put the shared host back for other tests.
     */
    private final String defaultHost = GlobalConstants.host;
    /** Decoded ad requests, and every other request as "path" (reports: "path decoded-body"). */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Written on the server's thread and read by the test, hence the synchronized wrapper.
     */
    private final List<String> hits = Collections.synchronizedList(new ArrayList<>());
    /**
     * volatile so the server thread sees the reply and status the test sets before a load.
     */
    private volatile String reply = "";
    private volatile int apiStatus = 200;
    private HttpServer server;
    private String host;

    @Before
    public void startServer() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4 by 3 RGB image, so a loaded bitmap can be recognised by its width of 4.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port; the one actually chosen is read back after
        // start.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().toString();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out = new byte[0];
            int status = 200;
            if (path.endsWith(".png")) {
                out = png.toByteArray();
            } else if (path.equals("/adsdk/api")) {
                // Request bodies arrive encoded; decoding them lets tests check the fields the SDK
                // sent.
                requests.add(DataCodec.decode(body));
                // The reply goes out in the same encoding the SDK reads back on its side.
                out = DataCodec.encode(reply).getBytes(StandardCharsets.UTF_8);
                status = apiStatus;
            } else {
                // Report bodies are decoded and appended to the path so reported can search their
                // fields; other hits keep the path alone, query included.
                hits.add(path.equals("/adsdk/report") ? path + " " + DataCodec.decode(body) : path);
            }
            // -1 tells HttpServer there is no body, whereas 0 would mean a chunked body of unknown
            // length.
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        host = "http://localhost:" + server.getAddress().getPort();
        GlobalConstants.host = host;
        // The container becomes the activity's content, so the ad's views are attached and laid
        // out.
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        // Releasing the SDK and tearing down Glide keeps shared state from one test out of the
        // next.
        AdUtils.release();
        Glide.tearDown();
        GlobalConstants.host = defaultHost;
        server.stop(0);
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about 5 seconds in all, idling the main looper
        // each time so posted callbacks run.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Asserting after the loop turns a timeout into a test failure.
        assertTrue(condition.getAsBoolean());
    }

    private boolean reported(String... parts) {
        // Streaming a synchronized list needs its lock held while the server thread may still add
        // to it.
        synchronized (hits) {
            // True when a single hit contains every part, such as one report carrying both the
            // event and the adId.
            return hits.stream().anyMatch(h -> Arrays.stream(parts).allMatch(h::contains));
        }
    }

    /** Sets the zone's channels and the API's reply ('H' stands for the server), loads, waits for the answer. */
    private KjSplashAd load(String channels, String apiReply) throws InterruptedException {
        // Each 'H/ prefix becomes the server's address with a quote before it, so 'H/ad.png'
        // points at this server's PNG.
        reply = apiReply.replace("'H/", "'" + host + "/");
        // The channel list is registered for zone z1, the zone the slot below asks for.
        ZoneConfig.put("z1", channels);
        KjSplashAd ad = new KjSplashAd(activity, new DrawSlot.Builder().setAdZoneId("z1").build(), container, log);
        ad.loadAd();
        // The first event, success or failure, ends the wait.
        waitFor(() -> !log.events.isEmpty());
        return ad;
    }

    /** A 200 reply with one ad whose item carries the given extra fields; shown as the app does on onADLoaded. */
    private ViewGroup show(String channel, String itemFields) throws InterruptedException {
        // The seat 9 and adId 7 set here reappear in the exposure report as adType i_9 and adId 7.
        KjSplashAd ad = load("[" + channel + "]", "{code:'200',seat:'9',id:'r1',adms:[{adId:'7',adName:'落地页',"
                + "picUrl:'H/ad.png',clickUrl:'H/landing'," + itemFields + "}]}");
        ad.showAd();
        waitFor(() -> log.events.contains("onADExposure"));
        // The container's first child is the ad's content group.
        return (ViewGroup) container.getChildAt(0);
    }

    @Test
    public void apiAdShowsPictureWithLogosAndClickOpensTheLandingPage() throws Exception {
        ViewGroup content = show(API + "}", "alliedLogo:'H/logo.png',isDownApp:'0',isClickDefine:'1',method:'GET',"
                + "clickNoticeUrls:['H/click?w=__WIDTH__'],callbackNoticeUrls:['H/shown']");
        // The first decoded request carries the zone and union zone ids from the channel config.
        assertTrue(requests.get(0).contains("\"adZoneId\":\"z1\",\"unionZoneId\":\"u1\""));
        // picture, partner logo, SDK logo, skip view on top
        assertEquals(4, content.getChildCount());
        // A width of 4 matches the served PNG, so the picture came from this server.
        assertEquals(4, ((BitmapDrawable) ((ImageView) content.getChildAt(0)).getDrawable()).getBitmap().getWidth());
        assertTrue(((ImageView) content.getChildAt(2)).getDrawable() != null);
        assertTrue(content.getChildAt(3) instanceof roundView);
        // Exposure sends both the item's callback notice and an exposure report with the ad id and
        // the seat-based type.
        waitFor(() -> hits.contains("/shown") && reported("\"event\":\"exposure\"", "\"adId\":7", "\"adType\":\"i_9\""));

        // A click on the container itself reaches the ad, since onlyRegionClick is not set here.
        container.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
        // The ad's name travels to the landing page as its title extra.
        assertEquals("落地页", started.getStringExtra("bravonor_adTitle"));
        // The click ends the splash, so onAdDismiss follows onAdClick.
        assertEquals(List.of("onADLoaded", "onAdShow", "onADExposure", "onAdClick", "onAdDismiss"), log.events);
        // the click notice's macro holds the laid-out width
        waitFor(() -> hits.contains("/click?w=" + GlobalConstants.Width));
        // Building the landing activity from the recorded intent checks that its WebView loads the
        // click URL.
        AppActivity page = Robolectric.buildActivity(AppActivity.class, started).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(host + "/landing", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void errorRepliesFailWithTheDefaultCodeAndMessage() throws Exception {
        // An empty object has no code or message, so the default message is used, with excpCode 0
        // and excpType i_ followed by the empty seat.
        load("[" + API + "}]", "{}");
        assertEquals(List.of("onFailed:未知错误"), log.events);
        waitFor(() -> reported("\"event\":\"fail\"", "\"excpCode\":\"0\"", "\"excpType\":\"i_\""));
        log.events.clear();
        // An empty body and text that is not JSON both fail to parse and give the parse error
        // message.
        load("[" + API + "}]", "");
        assertEquals(List.of("onFailed:返回的数据Gson解析不出"), log.events);
        log.events.clear();
        load("[" + API + "}]", "not json");
        assertEquals(List.of("onFailed:返回的数据Gson解析不出"), log.events);
    }

    @Test
    public void requestFailureIsCode500AndHandsOverToTheNextChannel() throws Exception {
        // HTTP 500 from the API counts as a request failure with code 500, and the next channel in
        // the list is tried.
        apiStatus = 500;
        load("[" + API + "},{adType:'bd',unionZoneId:'s1'}]", "");
        // The bd channel loads, so the only event is onADLoaded and no failure reaches the
        // listener.
        assertEquals(List.of("onADLoaded"), log.events);
        waitFor(() -> reported("\"event\":\"fail\"", "\"excpCode\":\"500\"", "\"excpMsg\":\"HTTP 500\""));
    }

    @Test
    public void onlyTheHotspotTakesClicksWhenOnlyRegionClick() throws Exception {
        // click notices without the click-define flag go out as they are
        ViewGroup content = show(API + ",regionClick:1,onlyRegionClick:1}", "isDownApp:'0',method:'GET',clickNoticeUrls:['H/notice']");
        View hotspot = content.findViewById(R.id.tv_hotspot);
        // The hotspot is 60 pixels narrower than the screen width the SDK stored.
        assertEquals(GlobalConstants.Width - 60, hotspot.getLayoutParams().width);
        // performClick returning false means the container has no click listener once
        // onlyRegionClick is set.
        assertFalse(container.performClick());
        hotspot.performClick();
        assertEquals(List.of("onADLoaded", "onAdShow", "onADExposure", "onAdClick", "onAdDismiss"), log.events);
        // The notice URL is requested unchanged.
        waitFor(() -> hits.contains("/notice"));
    }

    @Test
    public void aShakeClicksOnce() throws Exception {
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is added to the shadow sensor manager so the shake view has a sensor
        // to listen to.
        shadowOf(sensors).addSensor(accelerometer);
        // isShake adds the shake view, and onlyRegionClick again keeps plain container clicks from
        // reaching the ad.
        ViewGroup content = show(API + ",isShake:1,onlyRegionClick:1}", "isDownApp:'0'");
        assertTrue(content.findViewById(R.id.rl_shake) != null);
        assertFalse(container.performClick());
        for (int i = 0; i < 2; i++) {
            // Two strong readings arrive, 30 on x with 9.8 on z, each with its own timestamp.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{30f, 0f, 9.8f}).setTimestamp(i + 1).build());
        }
        // A single onAdClick follows the two readings, so the ad is clicked once.
        assertEquals(List.of("onADLoaded", "onAdShow", "onADExposure", "onAdClick", "onAdDismiss"), log.events);
        assertTrue(shadowOf(activity).getNextStartedActivity() != null);
    }

    @Test
    public void downloadAdAsksFirstThenDownloadsTheApp() throws Exception {
        // confirmAgain makes a click on a download ad ask in a dialog first.
        show(API + ",confirmAgain:1}", "isDownApp:'1',targetPack:'com.example.game',appName:'Game',clickUrl:'H/game.apk'");
        container.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming queues the APK at clickUrl with DownloadManager.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(host + "/game.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        // No activity starts for a download ad.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
