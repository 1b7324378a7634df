// Stand-in for the InMobi SDK, which no registry serves here: no ad service is reached.
package com.inmobi.ads;

import android.content.Context;
import android.util.Log;

/**
 * A load reports success and makes the ad ready; showing a ready ad reports it displayed, then
 * dismissed.
 */
public class InMobiInterstitial {

    private static final String TAG = InMobiInterstitial.class.getSimpleName();

    public interface InterstitialAdListener2 {
        void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial);

        void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus);

        void onAdDisplayed(InMobiInterstitial inMobiInterstitial);

        void onAdDismissed(InMobiInterstitial inMobiInterstitial);
    }

    private final long placementId;
    private final InterstitialAdListener2 listener;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdListener2 listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        Log.d(TAG, "load " + placementId);
        ready = true;
        // Succeeds at once, where the SDK loads asynchronously and may fail.
        listener.onAdLoadSucceeded(this);
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        Log.d(TAG, "show " + placementId);
        ready = false;
        // Nothing is drawn; dismissal follows at once instead of on user close.
        listener.onAdDisplayed(this);
        listener.onAdDismissed(this);
    }
}
