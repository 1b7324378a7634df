// Stand-in for the Chartboost SDK, which no registry serves here: no ad service is reached.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Caching an interstitial succeeds at once; showing a cached one reports it displayed, then
 * dismissed, and uses it up. Showing a location that holds none shows nothing.
 */
public class Chartboost {

    private static final String TAG = Chartboost.class.getSimpleName();

    private static ChartboostDelegate delegate;
    private static final Set<String> cached = new HashSet<>();

    /**
     * Only logs here; Chartboost starts its SDK with these ids.
     */
    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Log.d(TAG, "startWithAppId " + appId + " " + appSignature);
    }

    public static void setShouldPrefetchVideoContent(boolean shouldPrefetch) {
        Log.d(TAG, "setShouldPrefetchVideoContent " + shouldPrefetch);
    }

    public static void setShouldRequestInterstitialsInFirstSession(boolean shouldRequest) {
        Log.d(TAG, "setShouldRequestInterstitialsInFirstSession " + shouldRequest);
    }

    public static void setAutoCacheAds(boolean autoCache) {
        Log.d(TAG, "setAutoCacheAds " + autoCache);
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void cacheInterstitial(String location) {
        Log.d(TAG, "cacheInterstitial " + location);
        cached.add(location);
        delegate.didCacheInterstitial(location);
    }

    /**
     * Reports display and dismissal at once here; Chartboost reports them as the ad opens and the
     * user closes it.
     */
    public static void showInterstitial(String location) {
        Log.d(TAG, "showInterstitial " + location);
        if (cached.remove(location)) {
            delegate.didDisplayInterstitial(location);
            delegate.didDismissInterstitial(location);
        }
    }
}
