// Stand-in for the AppLovin SDK, which no registry serves here: no ad service is reached.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
