// Stand-in for the AppLovin SDK, which no registry serves here: no ad service is reached.
package com.applovin.sdk;

import android.util.Log;

/**
 * Every load succeeds at once with a new ad.
 */
public class AppLovinAdService {

    private static final String TAG = AppLovinAdService.class.getSimpleName();

    /**
     * Succeeds at once here; the SDK loads over the network and may fail.
     */
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        Log.d(TAG, "loadNextAd " + size);
        listener.adReceived(new AppLovinAd());
    }
}
