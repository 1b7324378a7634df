// Stand-in for the StartApp SDK, which no registry serves here: no ad service is reached.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * A load reports success and makes the ad ready; showing a ready ad reports it displayed, then
 * hidden. Showing an ad that is not ready shows nothing and answers false.
 */
public class StartAppAd extends Ad {

    private static final String TAG = StartAppAd.class.getSimpleName();

    private boolean ready;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
        Log.d(TAG, "disableSplash");
    }

    public void loadAd(AdEventListener listener) {
        Log.d(TAG, "loadAd");
        ready = true;
        // Succeeds at once, where the SDK fetches and may fail.
        listener.onReceiveAd(this);
    }

    public boolean showAd(AdDisplayListener listener) {
        Log.d(TAG, "showAd ready " + ready);
        if (!ready) {
            return false;
        }
        ready = false;
        // Nothing is drawn; hidden follows at once.
        listener.adDisplayed(this);
        listener.adHidden(this);
        return true;
    }
}
