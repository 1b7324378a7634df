/*
 * Drives each screen under Robolectric with the SDK classes in this build. The main screen is
 * built after SPManager's show-ads name is set, and each button's started intent is read from the
 * activity's shadow. SDK calls are checked through the lines they log to ShadowLog under their
 * class tags, and ad events through ShadowToast. Each test expects the remaining-load counters to
 * start at 2, so one load leaves 1 and two leave 0.
 */
package appdemo.adscpiproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import appdemo.adscpiproject.applogin.AppLoginActivity;
import appdemo.adscpiproject.chartboot.ChartboostSample;
import appdemo.adscpiproject.inmobi.AdsManager;
import appdemo.adscpiproject.inmobi.InterstitialAdsActivity;
import appdemo.adscpiproject.startapp.StartAppActivity;

import com.applovin.adview.AppLovinAdView;
import com.inmobi.ads.InMobiBanner;
import com.startapp.android.publish.ads.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen sets up the named network and its button opens that network's
 * interstitial screen, which loads while its remaining-load count lasts and shows on the button.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SPManager spManager = SPManager.getInstance(context);

    /**
     * Builds a network config with the same id for app, banner and interstitial; LaunchTest and
     * SPManagerTest reuse it.
     */
    static AdmobObject network(String id) {
        AdmobObject admobObject = new AdmobObject();
        admobObject.appId = id;
        admobObject.bannerId = id;
        admobObject.interstitialId = id;
        return admobObject;
    }

    /**
     * The show-ads name is stored before the build, because the screen reads it while it is being
     * set up.
     */
    private SplashActivity mainScreen(String showAdsName) {
        spManager.showAdsName(showAdsName);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Fails unless the container holds exactly one view, then returns that view so the test can
     * check its type.
     */
    private static View onlyChild(Activity activity, int containerId) {
        ViewGroup container = activity.findViewById(containerId);
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0);
    }

    /**
     * Returns the class name of the activity the click started; throws NullPointerException if the
     * click started nothing.
     */
    private static String clickOpens(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Keeps only the message text for one tag, in logging order, so tests can compare whole call
     * sequences.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Runs the full setup first, so the show button is clicked only after onCreate has loaded or
     * cached its ad.
     */
    private <T extends Activity> T clickShow(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(R.id.button_show_ad).performClick();
        return activity;
    }

    @Test
    public void appLovinMainScreenInitialisesOnceShowsItsBannerAndOpensItsScreen() {
        spManager.setAppLovin(network("1"));
        // Built twice: a single AppLovinSdk log line shows that the second screen skipped the init
        // already recorded in InterstitialApplication.
        mainScreen(Constants.ADS_APPLOVIN);
        SplashActivity main = mainScreen(Constants.ADS_APPLOVIN);

        assertEquals(1, ShadowLog.getLogsForTag("AppLovinSdk").size());
        assertTrue(onlyChild(main, R.id.adViewApplovin) instanceof AppLovinAdView);
        assertEquals(AppLoginActivity.class.getName(), clickOpens(main, R.id.bt_3));
    }

    @Test
    public void startAppMainScreenShowsItsBannerAndOpensItsScreen() {
        spManager.setStartApp(network("200000001"));
        SplashActivity main = mainScreen(Constants.ADS_START_APP);

        assertEquals(List.of("init 200000001 true"), logs("StartAppSDK"));
        assertTrue(onlyChild(main, R.id.adViewStartApp) instanceof Banner);
        assertEquals(StartAppActivity.class.getName(), clickOpens(main, R.id.bt_2));
    }

    @Test
    public void inMobiMainScreenShowsA320x50BannerAndLoadsBeforeOpeningItsScreen() {
        spManager.setInMobi(network("1500000000001"));
        SplashActivity main = mainScreen(Constants.ADS_IN_MOBI);

        assertEquals(List.of("init 1500000000001"), logs("InMobiSdk"));
        View banner = onlyChild(main, R.id.adViewInMobi);
        assertTrue(banner instanceof InMobiBanner);
        // Dimensions are dp turned into pixels: at density 1.5, 320×50 dp gives 480×75 px.
        float density = main.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(320 * density), banner.getLayoutParams().width);
        assertEquals(Math.round(50 * density), banner.getLayoutParams().height);
        assertEquals(InterstitialAdsActivity.class.getName(), clickOpens(main, R.id.bt_1));
        // The bt_1 click loads before the screen opens, taking the count from 2 to 1.
        assertEquals(1, spManager.getLoadInMobiRest());
    }

    @Test
    public void chartboostMainScreenStartsWithItsIdsAndFlagsAndOpensItsScreen() {
        // Autocache is switched off in the default preferences; the last Chartboost log line shows
        // the screen passed that value on.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.key_enable_autocache), false).apply();
        AdmobObject chartboost = network("chartboost-app");
        chartboost.interstitialId = "chartboost-signature";
        spManager.setChartBoost(chartboost);
        SplashActivity main = mainScreen(Constants.ADS_CHARTBOOST);

        // The order matters: the start call comes first, then the three settings in this sequence.
        assertEquals(List.of("startWithAppId chartboost-app chartboost-signature",
                "setShouldPrefetchVideoContent true",
                "setShouldRequestInterstitialsInFirstSession true",
                "setAutoCacheAds false"), logs("Chartboost"));
        assertEquals(ChartboostSample.class.getName(), clickOpens(main, R.id.bt_4));
    }

    @Test
    public void appLovinScreenShowsItsAdAndLoadsTheNextWhenTheVideoEnds() {
        // The count going from 2 to 0 shows two loads: one when the screen opens and one after the
        // video ended.
        clickShow(AppLoginActivity.class);

        assertEquals("Applogin adHidden", ShadowToast.getTextOfLatestToast());
        assertEquals(0, spManager.getLoadAppLovinRest());
    }

    @Test
    public void inMobiScreenShowsTheAdThatAdsManagerLoaded() {
        spManager.setInMobi(network("1500000000002"));
        // The config must be stored before the load, because loadInMobi reads the interstitial id
        // from SPManager.
        AdsManager.initialize(context);
        AdsManager.getInstance().loadInMobi(context);
        clickShow(InterstitialAdsActivity.class);

        assertEquals(1, spManager.getLoadInMobiRest());
        // Both the load and the show are logged with the configured id, and the count dropped only
        // once.
        assertEquals(List.of("load 1500000000002", "show 1500000000002"), logs("InMobiInterstitial"));
        assertEquals("InMobi onAdDismissed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startAppScreenLoadsOneAdAndShowsIt() {
        clickShow(StartAppActivity.class);

        // One load took 2 to 1, and the latest toast shows the ad was displayed and then hidden.
        assertEquals(1, spManager.getLoadStartAppRest());
        assertEquals("StartApp adHidden", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chartboostScreenCachesOneAdAndShowsIt() {
        clickShow(ChartboostSample.class);

        // One cache took 2 to 1; the dismissal is the last event the Chartboost delegate reports.
        assertEquals(1, spManager.getLoadChartBoostRest());
        assertEquals("Chartboost didDismissInterstitial", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screensLoadAndShowNothingWithoutRemainingLoads() {
        spManager.setLoadInMobiRest(0);
        spManager.setLoadStartAppRest(0);
        spManager.setLoadAppLovinRest(0);
        spManager.setLoadChartBoostRest(0);
        // With the InMobi count at 0, loadInMobi builds no ad, so showInMobi finds a null
        // interstitialAd.
        AdsManager.initialize(context);
        AdsManager.getInstance().loadInMobi(context);

        clickShow(AppLoginActivity.class);
        clickShow(InterstitialAdsActivity.class);
        clickShow(StartAppActivity.class);
        clickShow(ChartboostSample.class);

        // No toast at all means no load, cache, display or hide callback ran on any screen.
        assertEquals(0, ShadowToast.shownToastCount());
        // AppLovinInterstitialAdDialog logs before checking for a null ad, so an empty list means
        // showAndRender was never called.
        assertEquals(List.of(), logs("AppLovinInterstitialAdDialog"));
        // A sum of 0 means no counter was lowered below 0.
        assertEquals(0, spManager.getLoadAppLovinRest() + spManager.getLoadInMobiRest()
                + spManager.getLoadStartAppRest() + spManager.getLoadChartBoostRest());
    }
}
