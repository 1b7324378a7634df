// Stand-in for the Chartboost SDK, which no registry serves here: no ad service is reached.
package com.chartboost.sdk.Model;

public class CBError {

    /**
     * No constants here, unlike the SDK's enum.
     */
    public enum CBImpressionError {
    }
}
