// Stand-in for the AppLovin SDK, which no registry serves here: no ad service is reached.
package com.applovin.adview;

import android.content.Context;
import android.view.View;

import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/**
 * A plain banner view; a load reports its ad to the load listener. Nothing is displayed full
 * screen or clicked, so the other listeners are never called.
 */
public class AppLovinAdView extends View {

    private final AppLovinAdSize size;
    private AppLovinAdLoadListener adLoadListener;

    public AppLovinAdView(AppLovinAdSize size, Context context) {
        super(context);
        this.size = size;
    }

    public void setAdLoadListener(AppLovinAdLoadListener adLoadListener) {
        this.adLoadListener = adLoadListener;
    }

    /**
     * Ignored here, as are the click and event listeners; the AppLovin SDK calls them on display,
     * click and fullscreen events.
     */
    public void setAdDisplayListener(AppLovinAdDisplayListener adDisplayListener) {
    }

    public void setAdClickListener(AppLovinAdClickListener adClickListener) {
    }

    public void setAdViewEventListener(AppLovinAdViewEventListener adViewEventListener) {
    }

    public void loadNextAd() {
        AppLovinSdk.getInstance(getContext()).getAdService().loadNextAd(size, adLoadListener);
    }
}
