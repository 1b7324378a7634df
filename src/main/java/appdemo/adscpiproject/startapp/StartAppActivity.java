/*
 * Creates one StartAppAd per screen and loads into it while SPManager still allows StartApp loads.
 * Each button press shows whatever that load produced, and every event is toasted. Load and show
 * share the startAppAd field, and with no loads left nothing is loaded before the button is
 * pressed.
 */
package appdemo.adscpiproject.startapp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import appdemo.adscpiproject.R;
import appdemo.adscpiproject.SPManager;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Loads one StartApp interstitial and shows it when the button is pressed. Every ad event is
 * reported with a toast.
 */
public class StartAppActivity extends AppCompatActivity {

    private StartAppAd startAppAd;
    private SPManager spManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial_ads);
        spManager = SPManager.getInstance(getApplicationContext());
        // Created even when no load follows, so the click handler never reads a null field.
        startAppAd = new StartAppAd(this);
        // Each load uses up one of the remaining StartApp load attempts.
        if (spManager.getLoadStartAppRest() > 0) {
            // Spent before the load starts, so a failed receive still costs one; ScreensTest sees
            // the count go from 2 to 1.
            spManager.setLoadStartAppRest(spManager.getLoadStartAppRest() - 1);
            startAppAd.loadAd(new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                    Toast.makeText(getApplicationContext(), "StartApp onReceiveAd", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    Toast.makeText(getApplicationContext(), "StartApp onFailedToReceiveAd", Toast.LENGTH_SHORT).show();
                }
            });
        }

        // Each press passes a new display listener; after one press ScreensTest expects "StartApp
        // adHidden" to be the latest toast.
        findViewById(R.id.button_show_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When nothing was loaded, ScreensTest expects no toast at all from this call.
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adDisplayed(Ad ad) {
                        Toast.makeText(getApplicationContext(), "StartApp adDisplayed", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void adHidden(Ad ad) {
                        Toast.makeText(getApplicationContext(), "StartApp adHidden", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
