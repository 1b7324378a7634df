/*
 * Base screen that, when a subclass allows it, shows one banner from the ad network named in
 * SPManager and wires that network's demo button. The network's AdmobObject gates the work: index
 * -1 means disabled, and then nothing is set up. AppLovin and InMobi need the application's SDK
 * set up first, which onCreate triggers and then re-checks through the application's flags, while
 * StartApp and Chartboost start their SDKs inside their own setup methods. StartApp, AppLovin and
 * InMobi add a view into one of the containers looked up in onCreate, and Chartboost only starts
 * its SDK.
 */
package appdemo.adscpiproject;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import appdemo.adscpiproject.applogin.AppLoginActivity;
import appdemo.adscpiproject.chartboot.ChartboostSample;
import appdemo.adscpiproject.inmobi.AdsManager;
import appdemo.adscpiproject.inmobi.InterstitialAdsActivity;
import appdemo.adscpiproject.startapp.StartAppActivity;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.chartboost.sdk.Chartboost;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Map;

public abstract class MainActivity extends AppCompatActivity {

    private static final String TAG = MainActivity.class.getSimpleName();

    private SPManager spManager;
    /**
     * The application class must be InterstitialApplication, or the cast in onCreate throws
     * ClassCastException.
     */
    private InterstitialApplication interstitialApplication;

    private LinearLayout adViewInMobi;
    private LinearLayout adViewApplovin;
    private LinearLayout adViewStartApp;
    private InMobiBanner mBannerAd;
    /**
     * Set only by setupSdkWithCustomSettings, so it stays null unless the Chartboost path ran.
     */
    SharedPreferences sharedPreferences = null;

    /**
     * The layout holding these container and button ids must already be the content view when the
     * lookups run, so a subclass needs its layout set before this code reaches them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialApplication = (InterstitialApplication) getApplicationContext();
        spManager = SPManager.getInstance(getApplicationContext());
        adViewInMobi = findViewById(R.id.adViewInMobi);
        adViewApplovin = findViewById(R.id.adViewApplovin);
        adViewStartApp = findViewById(R.id.adViewStartApp);
        // When isShowBanner is false, no SDK starts and no demo button gets a listener.
        if (isShowBanner()) {
            // A name matching none of the constants shows no banner, and a null name makes the
            // string switch throw NullPointerException.
            switch (spManager.getShowAdsName()) {
                case Constants.ADS_APPLOVIN: {
                    if (spManager.getAppLovin().index != -1) {
                        // Initialises only once per process; the application's flag records
                        // whether it already happened.
                        if (!interstitialApplication.isInitApplovin) {
                            interstitialApplication.initAppLovin();
                        }
                    }
                    // Re-checks the flag after the init attempt, so the banner is built only if
                    // the application reports AppLovin as initialised.
                    if (spManager.getAppLovin().index != -1) {
                        if (interstitialApplication.isInitApplovin) {
                            setUpBannerAppLovin();
                        }
                    }
                }
                break;

                case Constants.ADS_START_APP: {
                    if (spManager.getStartApp().index != -1) {
                        setUpBannerStartApp();
                    }
                }
                break;

                case Constants.ADS_IN_MOBI: {
                    if (spManager.getInMobi().index != -1) {
                        if (!interstitialApplication.isInitInMobi) {
                            interstitialApplication.initInMobi();
                        }
                    }
                    // As with AppLovin, the banner and AdsManager are set up only when the
                    // application's InMobi flag is set after initialisation.
                    if (spManager.getInMobi().index != -1) {
                        if (interstitialApplication.isInitInMobi) {
                            setUpBannerInMobi();
                            // tự khởi tạo
                            AdsManager.initialize(getApplicationContext());
                        }
                    }
                }
                break;

                case Constants.ADS_CHARTBOOST: {
                    if (spManager.getChartBoost().index != -1) {
                        setUpChartBoost();
                    }
                }
                break;
            }
        }
    }

    /**
     * Lets each subclass screen decide whether the ad setup in onCreate runs at all.
     */
    protected abstract boolean isShowBanner();

    /**
     * Binds bt_4 to the Chartboost sample screen, then starts the SDK and applies the stored
     * preferences.
     */
    private void setUpChartBoost() {
        findViewById(R.id.bt_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ChartboostSample.class));
            }
        });
        // The stored interstitialId goes in the position Chartboost uses for the app signature.
        Chartboost.startWithAppId(this, spManager.getChartBoost().appId, spManager.getChartBoost().interstitialId);
        setupSdkWithCustomSettings();
    }

    /**
     * Binds bt_2 to the StartApp demo screen after starting the StartApp SDK.
     */
    private void setUpBannerStartApp() {
        StartAppSDK.init(this, spManager.getStartApp().appId, true);
        // Turns off StartApp's splash ad before the banner is created.
        StartAppAd.disableSplash();
        Banner bannerAd = new Banner(this);
        adViewStartApp.addView(bannerAd);
        findViewById(R.id.bt_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, StartAppActivity.class));
            }
        });
    }

    /**
     * Binds bt_3 to AppLoginActivity and builds a standard AppLovin banner whose listeners only
     * log.
     */
    private void setUpBannerAppLovin() {
        findViewById(R.id.bt_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, AppLoginActivity.class));
            }
        });

        // The view is final so the listeners below can use it, and it is loaded only after it is
        // added to the container.
        final AppLovinAdView adView = new AppLovinAdView(AppLovinAdSize.BANNER, this);
        adView.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                Log.d(TAG, "Banner AppLovin loaded: ");
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                Log.d(TAG, "Banner AppLovin failed to load with error code: " + errorCode);
            }
        });

        adView.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {
                Log.d(TAG, "Banner AppLovin Displayed: ");
            }

            @Override
            public void adHidden(AppLovinAd ad) {
                Log.d(TAG, "Banner AppLovin Hidden: ");
            }
        });

        adView.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd ad) {
                Log.d(TAG, "Banner AppLovin Clicked: ");
            }
        });

        adView.setAdViewEventListener(new AppLovinAdViewEventListener() {
            @Override
            public void adOpenedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
                // An ad has opened on top of the screen
                Log.d(TAG, "Banner AppLovin opened fullscreen");
            }

            @Override
            public void adClosedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
                // An ad was closed
                Log.d(TAG, "Banner AppLovin closed fullscreen");
            }

            @Override
            public void adLeftApplication(AppLovinAd ad, AppLovinAdView adView) {
                // An ad has closed and the user left the application (ex: ad to app-store)
                Log.d(TAG, "Banner AppLovin left application");
            }

            @Override
            public void adFailedToDisplay(AppLovinAd ad, AppLovinAdView adView, AppLovinAdViewDisplayErrorCode code) {
                // Called when the ad failed to display
                Log.d(TAG, "Banner AppLovin adFailedToDisplay");
            }
        });

        // Add the adView to our layout
        adViewApplovin.addView(adView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER));

        // Load an ad into the AppLovinAdView
        adView.loadNextAd();
    }

    /**
     * bt_1 loads an InMobi interstitial through AdsManager before opening its screen. bannerId is
     * parsed with Long.valueOf, so it must be a decimal placement id; any other text throws
     * NumberFormatException here.
     */
    private void setUpBannerInMobi() {
        findViewById(R.id.bt_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdsManager.getInstance().loadInMobi(getApplicationContext());
                startActivity(new Intent(MainActivity.this, InterstitialAdsActivity.class));
            }
        });

        // Create the banner with the placement ID from the saved InMobi settings.
        mBannerAd = new InMobiBanner(this, Long.valueOf(spManager.getInMobi().bannerId));

        // Check the InMobiBanner doc for more info about anim types and values.
        mBannerAd.setAnimationType(InMobiBanner.AnimationType.ROTATE_HORIZONTAL_AXIS);

        // Set the ad listener to be notified of ad status changes.
        mBannerAd.setListener(new InMobiBanner.BannerAdListener() {
            @Override
            public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
                Log.d(TAG, " InMobi onAdLoadSucceeded");
            }

            @Override
            public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
                Log.d(TAG, "Banner ad InMobi failed to load with error: " + inMobiAdRequestStatus.getMessage());
            }

            @Override
            public void onAdDisplayed(InMobiBanner inMobiBanner) {
                Log.d(TAG, " InMobi onAdDisplayed");
            }

            @Override
            public void onAdDismissed(InMobiBanner inMobiBanner) {
                Log.d(TAG, " InMobi onAdDismissed");
            }

            @Override
            public void onAdInteraction(InMobiBanner inMobiBanner, Map<Object, Object> map) {
                Log.d(TAG, " InMobi onAdInteraction");
            }

            @Override
            public void onUserLeftApplication(InMobiBanner inMobiBanner) {
                Log.d(TAG, " InMobi onUserLeftApplication");
            }

            @Override
            public void onAdRewardActionCompleted(InMobiBanner inMobiBanner, Map<Object, Object> map) {
                Log.d(TAG, " InMobi onAdRewardActionCompleted");
            }
        });

        // Set layout params
        setBannerLayoutParams();

        // Add the ad view to layout
        adViewInMobi.addView(mBannerAd);
        // Loading runs after the size and parent are set, so the banner renders at the fixed
        // 320x50 dp slot.
        mBannerAd.load();
    }

    /**
     * Must run after mBannerAd is created, because it sets that banner's params directly.
     */
    private void setBannerLayoutParams() {
        // For cross device compatibility, screen dimensions are converted to physical pixels.
        // The following params set the ad size to a standard ad size in portrait mode,
        // so that the ad gets optimally rendered across devices.
        int width = toPixelUnits(320);
        // At density 2.0 this yields 640 x 100 pixels.
        int height = toPixelUnits(50);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        mBannerAd.setLayoutParams(params);
    }

    /**
     * Each Chartboost option is read from the default shared preferences and is true when no value
     * is stored.
     */
    private void setupSdkWithCustomSettings() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        Chartboost.setShouldPrefetchVideoContent(

                sharedPreferences.getBoolean(

                        getString(R.string.key_enable_video_prefetch),

                        true));

        Chartboost.setShouldRequestInterstitialsInFirstSession(

                sharedPreferences.getBoolean(getString(R.string.key_request_interstitial_in_first_session),

                        true));

        Chartboost.setAutoCacheAds(

                sharedPreferences.getBoolean(

                        getString(R.string.key_enable_autocache),

                        true));

    }

    /**
     * Converts dp to pixels with rounding: 50 dp at density 2.625 is 131.25, which rounds to 131.
     */
    private int toPixelUnits(int dipUnit) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dipUnit * density);
    }

}
