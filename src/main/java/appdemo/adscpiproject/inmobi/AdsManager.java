/*
 * Keeps one shared instance: loadInMobi builds and loads an InMobi interstitial, and showInMobi
 * later shows it, possibly from another screen. initialize must run before getInstance, which
 * returns null until then. Calling initialize again replaces the instance and drops any ad loaded
 * so far. Each load spends one of SPManager's remaining InMobi loads.
 */
package appdemo.adscpiproject.inmobi;

import android.content.Context;
import android.widget.Toast;

import appdemo.adscpiproject.SPManager;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

/**
 * Loads the InMobi interstitial that InterstitialAdsActivity shows. MainActivity sets up the one
 * instance once the InMobi SDK is initialised; every ad event is reported with a toast.
 */
public class AdsManager {

    /**
     * Set only by initialize and replaced on every later call.
     */
    private static AdsManager instance;

    private SPManager spManager;
    private InMobiInterstitial interstitialAd;

    private AdsManager(Context context) {
        spManager = SPManager.getInstance(context);
    }

    public static void initialize(Context context) {
        instance = new AdsManager(context);
    }

    public static AdsManager getInstance() {
        return instance;
    }

    /**
     * context is final because the listener captures it for its toasts.
     */
    public void loadInMobi(final Context context) {
        // Each load uses up one of the remaining InMobi load attempts, as for AppLovin.
        if (spManager.getLoadInMobiRest() > 0) {
            // Lowered before the load starts, so a load that later fails still costs one; with 2
            // left, one call leaves 1.
            spManager.setLoadInMobiRest(spManager.getLoadInMobiRest() - 1);
            // Long.valueOf throws NumberFormatException when the stored interstitialId is not a
            // decimal number, after the counter was already lowered. Each call replaces the
            // previous ad, so only the latest one can be shown.
            interstitialAd = new InMobiInterstitial(context, Long.valueOf(spManager.getInMobi().interstitialId), new InMobiInterstitial.InterstitialAdListener2() {
                @Override
                public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
                    Toast.makeText(context, "InMobi onAdLoadSucceeded", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                    Toast.makeText(context, "InMobi onAdLoadFailed: " + inMobiAdRequestStatus.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
                    Toast.makeText(context, "InMobi onAdDisplayed", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
                    Toast.makeText(context, "InMobi onAdDismissed", Toast.LENGTH_SHORT).show();
                }
            });
            interstitialAd.load();
        }
    }

    /**
     * Does nothing when no ad was ever built (no load yet, or no loads left) or when it has not
     * finished loading.
     */
    public void showInMobi() {
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show();
        }
    }
}
