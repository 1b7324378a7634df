/*
 * Sets a delegate that toasts each interstitial event, then caches one interstitial at the default
 * location while SPManager still allows Chartboost loads, and shows that location when the button
 * is pressed. The delegate must be set before caching, because the shown Chartboost class calls it
 * from inside cacheInterstitial and has no check for a missing one. The toasts use the application
 * context, so they can still appear after this screen is gone.
 */
package appdemo.adscpiproject.chartboot;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import appdemo.adscpiproject.R;
import appdemo.adscpiproject.SPManager;

import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

/**
 * Caches one Chartboost interstitial and shows it when the button is pressed. Every ad event is
 * reported with a toast.
 */
public class ChartboostSample extends AppCompatActivity {

    private SPManager spManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial_ads);
        spManager = SPManager.getInstance(getApplicationContext());
        // Chartboost keeps one static delegate, so this replaces whatever an earlier screen set
        // and events now go to this screen's toasts.
        Chartboost.setDelegate(new ChartboostDelegate() {
            @Override
            public void didCacheInterstitial(String location) {
                Toast.makeText(getApplicationContext(), "Chartboost didCacheInterstitial", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
                Toast.makeText(getApplicationContext(), "Chartboost didFailToLoadInterstitial: " + error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void didDisplayInterstitial(String location) {
                Toast.makeText(getApplicationContext(), "Chartboost didDisplayInterstitial", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void didDismissInterstitial(String location) {
                Toast.makeText(getApplicationContext(), "Chartboost didDismissInterstitial", Toast.LENGTH_SHORT).show();
            }
        });
        // Each cache uses up one of the remaining Chartboost load attempts.
        if (spManager.getLoadChartBoostRest() > 0) {
            // The counter is lowered before caching: with 2 left, the first opening leaves 1 (as
            // ScreensTest expects), the second leaves 0, and a third opening caches nothing.
            spManager.setLoadChartBoostRest(spManager.getLoadChartBoostRest() - 1);
            Chartboost.cacheInterstitial(CBLocation.LOCATION_DEFAULT);
        }

        findViewById(R.id.button_show_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When nothing is cached at this location, as after the count ran out, the shown
                // Chartboost class displays nothing and no toast appears.
                Chartboost.showInterstitial(CBLocation.LOCATION_DEFAULT);
            }
        });
    }
}
