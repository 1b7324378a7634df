/*
 * Ad network names, used as JSON keys and to pick the banner.
 */
package appdemo.adscpiproject;

public interface Constants {

    String ADS_START_APP = "startapp";
    String ADS_APPLOVIN = "applovin";
    String ADS_CHARTBOOST = "chartboost";
    String ADS_IN_MOBI = "inmobile";
}
