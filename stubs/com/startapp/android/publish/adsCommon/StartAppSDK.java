// Stand-in for the StartApp SDK, which no registry serves here: no ad service is reached.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

    private static final String TAG = StartAppSDK.class.getSimpleName();

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        // Only logs; the SDK is not initialized.
        Log.d(TAG, "init " + appId + " " + returnAdsEnabled);
    }
}
