// Stand-in for the StartApp SDK, which no registry serves here: no ad service is reached.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
