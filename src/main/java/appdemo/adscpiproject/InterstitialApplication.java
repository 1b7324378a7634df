/*
 * Each init method sets its flag to true and nothing here clears it, so callers can tell whether
 * an SDK was already set up. onCreate runs before any activity, so the package name is stored
 * before the first screen starts.
 */
package appdemo.adscpiproject;

import android.app.Application;

import com.applovin.sdk.AppLovinSdk;
import com.inmobi.sdk.InMobiSdk;

/**
 * Stores the package name that LoadJsonData looks the app's ad settings up by, and initialises the
 * AppLovin and InMobi SDKs once each, when MainActivity first needs them.
 */
public class InterstitialApplication extends Application {

    public boolean isInitApplovin, isInitInMobi;

    @Override
    public void onCreate() {
        super.onCreate();
        SPManager.getInstance(this).setAppName(getPackageName());
    }

    public void initAppLovin() {
        AppLovinSdk.initializeSdk(this);
        isInitApplovin = true;
    }

    public void initInMobi() {
        // Reads the stored InMobi app id at call time, so the InMobi config must be saved first.
        InMobiSdk.init(this, SPManager.getInstance(this).getInMobi().appId);
        isInitInMobi = true;
    }
}
