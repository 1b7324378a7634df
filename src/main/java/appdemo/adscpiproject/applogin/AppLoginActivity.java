/*
 * Shows a test screen that fetches an AppLovin interstitial when created and displays it when the
 * show-ad button is tapped, reporting display, hide, click and video events with toasts. Ads are
 * requested only in loadAds, which spends one unit of the persisted AppLovin load allowance kept
 * by SPManager and keeps the delivered ad in loadedAd. Each tap builds a new dialog and renders
 * whatever loadedAd holds. When video playback ends, the dialog calls loadAds again to fetch the
 * next ad.
 */
package appdemo.adscpiproject.applogin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import appdemo.adscpiproject.R;
import appdemo.adscpiproject.SPManager;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLoginActivity extends AppCompatActivity {

    /**
     * Most recent ad delivered by adReceived. It is null until the first load succeeds and keeps
     * the previous ad when a later load fails or is skipped.
     */
    private AppLovinAd loadedAd;
    private SPManager spManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial_ads);
        spManager = SPManager.getInstance(getApplicationContext());
        // Requested at creation so an ad may be ready before the first tap; a tap before
        // adReceived fires shows nothing.
        loadAds();

        findViewById(R.id.button_show_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // To display our fetched ad, we have to manually set up out own
                // Interstitial Ad view in a dialog
                AppLovinInterstitialAdDialog adDialog = AppLovinInterstitialAd.create( AppLovinSdk.getInstance( getApplicationContext() ), getApplicationContext() );
                adDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
                    @Override
                    public void adDisplayed(AppLovinAd appLovinAd) {
                        Toast.makeText(getApplicationContext(),"Applogin adDisplayed: ", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void adHidden(AppLovinAd appLovinAd) {
                        Toast.makeText(getApplicationContext(),"Applogin adHidden", Toast.LENGTH_SHORT).show();
                    }
                });

                adDialog.setAdClickListener(new AppLovinAdClickListener() {
                    @Override
                    public void adClicked(AppLovinAd appLovinAd) {
                        Toast.makeText(getApplicationContext(),"Applogin adClicked ", Toast.LENGTH_SHORT).show();
                    }
                });

                adDialog.setAdVideoPlaybackListener( new AppLovinAdVideoPlaybackListener()
                {
                    @Override
                    public void videoPlaybackBegan(AppLovinAd appLovinAd)
                    {
                        Toast.makeText(getApplicationContext(),"Applogin videoPlaybackBegan ", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched)
                    {
                        Toast.makeText(getApplicationContext(),"Applogin videoPlaybackEnded", Toast.LENGTH_SHORT).show();
                        loadAds();
                    }
                });
                // Shows the most recent ad delivered to adReceived, once one has arrived.
                if (loadedAd != null) {
                    adDialog.showAndRender( loadedAd );
                }
            }
        });
    }

    private void loadAds() {
        // Each load uses up one of the remaining AppLovin load attempts
        if (spManager.getLoadAppLovinRest() > 0) {
            // The counter is decremented before the request, so the attempt counts even if the
            // request fails. With the default of 2, the first call stores 1, the second stores 0,
            // and after that no request is made, in this launch or later ones, until the counter
            // is set again.
            spManager.setLoadAppLovinRest(spManager.getLoadAppLovinRest() - 1);
            // The callbacks only store the ad or show a toast; showing the ad is left to the
            // button handler.
            AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd ad) {
                    loadedAd = ad;
                }
                @Override
                public void failedToReceiveAd(int errorCode) {
                    Toast.makeText(getApplicationContext(),"Applogin lỗi: " + errorCode, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }


}
