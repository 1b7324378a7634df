/*
 * Only shows an ad and never loads one, so something appears only if AdsManager.loadInMobi ran
 * earlier and finished. A click before AdsManager.initialize has run fails, because getInstance
 * still returns null.
 */
package appdemo.adscpiproject.inmobi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import appdemo.adscpiproject.R;

/**
 * Shows the InMobi interstitial that AdsManager loaded before this screen was opened.
 */
public class InterstitialAdsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial_ads);

        findViewById(R.id.button_show_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdsManager.getInstance().showInMobi();
            }
        });
    }
}
