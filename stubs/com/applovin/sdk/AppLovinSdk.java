// Stand-in for the AppLovin SDK, which no registry serves here: no ad service is reached.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {

    private static final String TAG = AppLovinSdk.class.getSimpleName();

    /**
     * Only logs here; the SDK sets itself up in this call.
     */
    public static void initializeSdk(Context context) {
        Log.d(TAG, "initializeSdk");
    }

    public static AppLovinSdk getInstance(Context context) {
        return new AppLovinSdk();
    }

    public AppLovinAdService getAdService() {
        return new AppLovinAdService();
    }
}
