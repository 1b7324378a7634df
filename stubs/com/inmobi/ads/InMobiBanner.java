// Stand-in for the InMobi SDK, which no registry serves here: no ad service is reached.
package com.inmobi.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.Map;

/**
 * A plain banner view; a load reports success to the listener.
 */
public class InMobiBanner extends View {

    private static final String TAG = InMobiBanner.class.getSimpleName();

    public enum AnimationType {
        ROTATE_HORIZONTAL_AXIS
    }

    public interface BannerAdListener {
        void onAdLoadSucceeded(InMobiBanner inMobiBanner);

        void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus);

        void onAdDisplayed(InMobiBanner inMobiBanner);

        void onAdDismissed(InMobiBanner inMobiBanner);

        void onAdInteraction(InMobiBanner inMobiBanner, Map<Object, Object> map);

        void onUserLeftApplication(InMobiBanner inMobiBanner);

        void onAdRewardActionCompleted(InMobiBanner inMobiBanner, Map<Object, Object> map);
    }

    private final long placementId;
    private BannerAdListener listener;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    public void setAnimationType(AnimationType animationType) {
        // Only logs; no animation is applied.
        Log.d(TAG, "setAnimationType " + animationType);
    }

    public void setListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        Log.d(TAG, "load " + placementId);
        // Succeeds at once on the calling thread, where the SDK fetches an ad and may report
        // failure.
        listener.onAdLoadSucceeded(this);
    }
}
