// Stand-in for the AppLovin SDK, which no registry serves here: no ad service is reached.
package com.applovin.adview;

import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

/**
 * Showing an ad reports it displayed, its video begun and then ended fully watched, then hidden.
 */
public class AppLovinInterstitialAdDialog {

    private static final String TAG = AppLovinInterstitialAdDialog.class.getSimpleName();

    private AppLovinAdDisplayListener adDisplayListener;
    private AppLovinAdVideoPlaybackListener adVideoPlaybackListener;

    public void setAdDisplayListener(AppLovinAdDisplayListener adDisplayListener) {
        this.adDisplayListener = adDisplayListener;
    }

    public void setAdClickListener(AppLovinAdClickListener adClickListener) {
    }

    public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener adVideoPlaybackListener) {
        this.adVideoPlaybackListener = adVideoPlaybackListener;
    }

    /**
     * Here all four callbacks run at once inside this call; the SDK calls them as the ad shows,
     * plays and is closed.
     */
    public void showAndRender(AppLovinAd ad) {
        Log.d(TAG, "showAndRender " + ad);
        if (ad == null) {
            return;
        }
        adDisplayListener.adDisplayed(ad);
        adVideoPlaybackListener.videoPlaybackBegan(ad);
        adVideoPlaybackListener.videoPlaybackEnded(ad, 100, true);
        adDisplayListener.adHidden(ad);
    }
}
