// Stand-in for the Chartboost SDK, which no registry serves here: no ad service is reached.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/**
 * Told of each interstitial event; every method does nothing unless overridden.
 */
public abstract class ChartboostDelegate {

    public void didCacheInterstitial(String location) {
    }

    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
    }

    public void didDisplayInterstitial(String location) {
    }

    public void didDismissInterstitial(String location) {
    }
}
