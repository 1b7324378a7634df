/*
 * Downloads a JSON ad configuration on a background thread and writes it into SPManager: a
 * show-ads name, a randomised full-ad count copied into four per-network remaining counters, and
 * per-network id objects parsed by Gson from the section named after the app. The constructor
 * resets the counters from the previously saved count before any network work, so the counters are
 * filled even when the fetch fails. Any exception stops the parse early and keeps whatever was
 * already stored. onPostExecute then calls the listener on the UI thread, whatever the outcome.
 */
package appdemo.adscpiproject;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import org.json.JSONObject;

public class LoadJsonData extends AsyncTask<String, Void, Boolean> {

    private SPManager spManager;
    private OnLoadListener onLoadListener;

    /**
     * Runs on the calling thread, before execute(), so every remaining counter starts from the
     * last saved full count.
     */
    public LoadJsonData(SPManager spManager, OnLoadListener onLoadListener) {
        this.spManager = spManager;
        this.onLoadListener = onLoadListener;
        int adsFullCount = spManager.getLoadAdsFullCount();
        spManager.setLoadInMobiRest(adsFullCount);
        spManager.setLoadStartAppRest(adsFullCount);
        spManager.setLoadAppLovinRest(adsFullCount);
        spManager.setLoadChartBoostRest(adsFullCount);
    }

    @Override
    protected Boolean doInBackground(String... param) {

        String jsonString = "";

        try {
            // The endpoint can be overridden through the ads.json.url system property.
            URL url = new URL(System.getProperty("ads.json.url", "https://api.myjson.com/bins/c08fw"));
            HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
            // Only connecting is bounded at 5000 ms; no read timeout is set, so a stalled read
            // waits with the default of no limit.
            httpConn.setConnectTimeout(5000);
            httpConn.setAllowUserInteraction(false);
            httpConn.setInstanceFollowRedirects(true);
            httpConn.setRequestMethod("GET");
            httpConn.connect();

            Gson gson = new Gson();

            jsonString = convertinputStreamToString(httpConn.getInputStream());
            JSONObject jsonObject = new JSONObject(jsonString);
            // This is the per-app section keyed by the stored app name; optJSONObject gives null
            // when the key is absent.
            JSONObject jsonObjSub = jsonObject.optJSONObject(spManager.getAppName());

            // A missing isLoadAds counts as true, so ads load unless the JSON turns them off.
            final boolean isLoadAds = jsonObject.optBoolean("isLoadAds", true);
            // optString yields an empty string when the key is missing, and the value is saved
            // even when isLoadAds is false.
            spManager.showAdsName(jsonObject.optString(SPManager.KEY_SHOW_ADS));
            // getInt throws when the key is missing, which skips everything below and leaves the
            // constructor's counters in place.
            int loadAdsFullCount = jsonObject.getInt("loadAdsFullCount");
            Random rand = new Random();
            // The result falls in 2..loadAdsFullCount: for 5, nextInt(4) gives 0..3, plus 2 gives
            // 2..5. A value below 2 makes the bound non-positive, nextInt throws, and the catch
            // ends the parse.
            int adsFullCount = rand.nextInt(loadAdsFullCount - 1) + 2;
            spManager.setLoadAdsFullCount(adsFullCount);
            spManager.setLoadInMobiRest(adsFullCount);
            spManager.setLoadStartAppRest(adsFullCount);
            spManager.setLoadAppLovinRest(adsFullCount);
            spManager.setLoadChartBoostRest(adsFullCount);
            // Disabled ads overwrite all four networks, while enabled ads replace only those
            // present in the JSON.
            if (isLoadAds) {

                // optString on a nested object returns its JSON text, which Gson parses back into
                // AdmobObject. When the key is absent the text is empty, and the previously saved
                // InMobi settings stay.
                if (!TextUtils.isEmpty(jsonObjSub.optString(Constants.ADS_IN_MOBI))) {
                    AdmobObject admobObject = gson.fromJson(jsonObjSub.optString(Constants.ADS_IN_MOBI), AdmobObject.class);
                    spManager.setInMobi(admobObject);
                }

                if (!TextUtils.isEmpty(jsonObjSub.optString(Constants.ADS_START_APP))) {
                    AdmobObject admobObject = gson.fromJson(jsonObjSub.optString(Constants.ADS_START_APP), AdmobObject.class);
                    spManager.setStartApp(admobObject);
                }

                if (!TextUtils.isEmpty(jsonObjSub.optString(Constants.ADS_APPLOVIN))) {
                    AdmobObject admobObject = gson.fromJson(jsonObjSub.optString(Constants.ADS_APPLOVIN), AdmobObject.class);
                    spManager.setAppLovin(admobObject);
                }

                if (!TextUtils.isEmpty(jsonObjSub.optString(Constants.ADS_CHARTBOOST))) {
                    AdmobObject admobObject = gson.fromJson(jsonObjSub.optString(Constants.ADS_CHARTBOOST), AdmobObject.class);
                    spManager.setChartBoost(admobObject);
                }
            } else {
                // One shared object with index -1 is saved for all four networks, and MainActivity
                // skips any network whose index is -1.
                AdmobObject admobObject = new AdmobObject();
                admobObject.index = -1;
                admobObject.appId = "-1";
                admobObject.bannerId = "-1";
                admobObject.interstitialId = "-1";
                admobObject.packageName = "-1";
                spManager.setInMobi(admobObject);
                spManager.setStartApp(admobObject);
                spManager.setAppLovin(admobObject);
                spManager.setChartBoost(admobObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // true means nothing was read, so it is a failure flag, not a success flag.
        return TextUtils.isEmpty(jsonString);
    }

    @Override
    protected void onPostExecute(Boolean isFail) {
        super.onPostExecute(isFail);
        if (onLoadListener != null) {
            onLoadListener.onLoaded();
        }
    }

    // convert InputStream to String
    private String convertinputStreamToString(InputStream inputStream) throws IOException {
        // A null stream yields an empty string, which doInBackground reports as a failure.
        String result = "";
        if (inputStream != null) {
            StringBuilder sb = new StringBuilder();
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine strips line endings, so each line gets a newline back and the
                    // result ends with one.
                    sb.append(line).append("\n");
                }
            } finally {
                // Closing in finally frees the connection's stream even when a read throws.
                inputStream.close();
            }
            result = sb.toString();
        }
        return result;
    }

}
