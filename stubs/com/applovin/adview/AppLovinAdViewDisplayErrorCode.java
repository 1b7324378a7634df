// Stand-in for the AppLovin SDK, which no registry serves here: no ad service is reached.
package com.applovin.adview;

/**
 * Has no constants here, unlike the SDK's enum.
 */
public enum AppLovinAdViewDisplayErrorCode {
}
