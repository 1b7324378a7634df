/*
 * Starts a LoadJsonData task on creation and, when its listener fires, opens SplashActivity and
 * finishes itself.
 */
package appdemo.adscpiproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Fetches ad settings, then moves on to SplashActivity, the main screen; no layout is set here.
 */
public class LoadDataActivity extends AppCompatActivity{

    private SPManager spManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so LoadJsonData can write the fetched settings into it.
        spManager = SPManager.getInstance(getApplicationContext());
        getAdmobIds();
    }

    private void checkgoNext() {
        Intent intentToSplashAct = new Intent(this, SplashActivity.class);
        startActivity(intentToSplashAct);
        // Finishing removes this screen from the back stack, so Back from SplashActivity does not
        // return here.
        finish();
    }

    private void getAdmobIds() {
        LoadJsonData loadJsonData = new LoadJsonData(spManager, new OnLoadListener() {
            @Override
            public void onLoaded() {
                // onLoaded is called from onPostExecute whether or not the fetch succeeded, so the
                // app always moves on, on the UI thread.
                checkgoNext();
            }
        });
        loadJsonData.execute();
    }

}
