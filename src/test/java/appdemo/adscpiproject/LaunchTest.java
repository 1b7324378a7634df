/*
 * Runs the launcher under Robolectric against an HttpServer on a free local port, whose address is
 * written to the ads.json.url system property. It then checks what SPManager stored and what the
 * opened screen shows. Each test starts the launcher, runs main-looper tasks until a started
 * activity is recorded, and builds the main screen from that intent. tearDown stops the server and
 * clears the property, so a later test cannot reach a port that is no longer served.
 */
package appdemo.adscpiproject;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * The launcher fetches the settings from a local server, stores them and opens the
 * main screen. Also the start command: run with -Drobolectric.logging=stdout to see the ad calls.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * This is the same application the launcher runs in, so this SPManager sees what the launcher
     * stored.
     */
    private final SPManager spManager = SPManager.getInstance(RuntimeEnvironment.getApplication());
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty("ads.json.url");
    }

    private void serve(String body) throws IOException {
        // Port 0 lets the OS choose a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same body with status 200 and its exact byte length.
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            // Closing the exchange ends the response; without it the client would keep waiting.
            exchange.close();
        });
        server.start();
        // getAddress reports the port the OS actually chose, not the 0 that was asked for.
        System.setProperty("ads.json.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private static String sample() throws IOException {
        // Reads ads.json from the test classpath; readAllBytes needs Java 9 or newer.
        return new String(LaunchTest.class.getResourceAsStream("/ads.json").readAllBytes(), UTF_8);
    }

    /** Starts the launcher and returns the screen it opens once the fetch has ended. */
    private Intent launch() throws InterruptedException {
        Robolectric.buildActivity(LoadDataActivity.class).setup();
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        // Polls for up to 10 seconds: each pass runs queued main-looper tasks and then sleeps 10
        // ms, stopping once a started activity is recorded. peek leaves that entry in place for
        // the line below.
        long deadline = System.currentTimeMillis() + 10000;
        while (application.peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // If the deadline passes with nothing started, next is null and the next line throws
        // NullPointerException instead of failing an assertion.
        Intent next = application.getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static ViewGroup applovinBanner(Intent next) {
        // Builds the main screen from the intent the launcher sent and returns the AppLovin banner
        // container.
        return Robolectric.buildActivity(SplashActivity.class, next).setup().get().findViewById(R.id.adViewApplovin);
    }

    @Test
    public void launchStoresTheSettingsAndOpensTheMainScreenWithItsBanner() throws Exception {
        serve(sample());
        Intent next = launch();

        // The expected ids come from the bundled ads.json.
        assertEquals("1500000000002", spManager.getInMobi().interstitialId);
        assertEquals("200000001", spManager.getStartApp().appId);
        assertEquals("applovin-app", spManager.getAppLovin().appId);
        assertEquals("chartboost-signature", spManager.getChartBoost().interstitialId);
        int count = spManager.getLoadAdsFullCount();
        // The stored full count lies between 2 and 5, and both remaining-load counters are set to
        // it.
        assertTrue(count >= 2 && count <= 5);
        assertEquals(count, spManager.getLoadInMobiRest());
        assertEquals(count, spManager.getLoadChartBoostRest());
        assertEquals(Constants.ADS_APPLOVIN, spManager.getShowAdsName());
        assertEquals(1, applovinBanner(next).getChildCount());
    }

    @Test
    public void failedFetchStillOpensTheMainScreenWithCountsReset() throws Exception {
        spManager.setLoadAdsFullCount(3);
        spManager.setLoadStartAppRest(0);
        spManager.setLoadAppLovinRest(0);
        int closedPort;
        // Binding port 0 and closing the socket at once leaves a port where nothing listens, so
        // the fetch is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("ads.json.url", "http://127.0.0.1:" + closedPort + "/");

        launch();

        // Although the fetch failed, both counters went from 0 back to the full count of 3 set
        // above.
        assertEquals(3, spManager.getLoadStartAppRest());
        assertEquals(3, spManager.getLoadAppLovinRest());
    }

    @Test
    public void remoteSwitchOffDisablesEveryNetwork() throws Exception {
        // All four networks start enabled, so each assertion below shows that the switch-off
        // overwrote them.
        AdmobObject enabled = ScreensTest.network("1");
        spManager.setInMobi(enabled);
        spManager.setStartApp(enabled);
        spManager.setAppLovin(enabled);
        spManager.setChartBoost(enabled);
        // Depends on ads.json containing exactly "\"isLoadAds\": true"; with different spacing,
        // replace matches nothing and the settings are not changed.
        serve(sample().replace("\"isLoadAds\": true", "\"isLoadAds\": false"));

        Intent next = launch();

        // -1 is the index SPManagerTest reads for a network that was never set, so every network
        // ends up as unset.
        assertEquals(-1, spManager.getInMobi().index);
        assertEquals(-1, spManager.getStartApp().index);
        assertEquals(-1, spManager.getAppLovin().index);
        assertEquals(-1, spManager.getChartBoost().index);
        assertEquals(0, applovinBanner(next).getChildCount());
        // Robolectric gives each test a new application, so false means this launch never
        // initialised AppLovin.
        assertFalse(((InterstitialApplication) RuntimeEnvironment.getApplication()).isInitApplovin);
    }
}
