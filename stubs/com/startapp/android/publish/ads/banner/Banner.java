// Stand-in for the StartApp SDK, which no registry serves here: no ad service is reached.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

/**
 * A plain banner view.
 */
public class Banner extends View {

    public Banner(Context context) {
        // Shows nothing, where the SDK banner loads ads.
        super(context);
    }
}
