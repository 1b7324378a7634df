// Stand-in for the Chartboost SDK, which no registry serves here: no ad service is reached.
package com.chartboost.sdk;

public class CBLocation {
    public static final String LOCATION_DEFAULT = "Default";
}
