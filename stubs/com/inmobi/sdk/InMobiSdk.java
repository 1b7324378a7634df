// Stand-in for the InMobi SDK, which no registry serves here: no ad service is reached.
package com.inmobi.sdk;

import android.content.Context;
import android.util.Log;

public class InMobiSdk {

    private static final String TAG = InMobiSdk.class.getSimpleName();

    public static void init(Context context, String accountId) {
        // Only logs; nothing is set up.
        Log.d(TAG, "init " + accountId);
    }
}
