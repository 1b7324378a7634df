// Stand-in for the AppLovin SDK, which no registry serves here: no ad service is reached.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
