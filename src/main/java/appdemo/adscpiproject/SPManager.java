/*
 * Persists ad-network settings and counters in the app's default SharedPreferences, and reads each
 * value back with a fixed fallback when it has never been written. Network configurations are
 * stored as Gson JSON strings and rebuilt as AdmobObject instances on read, while scalar settings
 * go straight through getInt, getString and getBoolean. Every setter uses apply(), so the new
 * value is in memory at once and is written to disk in the background, and a later getter on any
 * instance sees it. Instances hold no state beyond the preference handle, so callers can create
 * one per use and still share the same counters.
 */
package appdemo.adscpiproject;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;

public class SPManager {
    private SharedPreferences sp;
    /**
     * Shared by the four network getters and setters to convert AdmobObject to and from JSON.
     */
    private Gson gson = new Gson();
    /**
     * A value is identified in the preferences file by these strings, not by the constant names,
     * so changing a string leaves values already saved under the old one unreachable.
     */
    private static final String KEY_ADMOB = "admob";
    private static final String KEY_RICHADX = "RichAdx";
    private static final String KEY_APPOTA = "Appota";
    private static final String KEY_VALUE = "Value";
    public static final String KEY_LOAD_ADS = "isLoadAds";
    public static final String KEY_SHOW_ADS = "showAdsName";
    private static final String KEY_APP_NAME = "AppName";
    private static final String KEY_CLICK = "Click";
    public static final String KEY_RELOAD_ADS = "reloadCount";
    public static final String KEY_RELOAD_TIME = "reloadTime";
    public static final String KEY_RELOAD_BANNER_ADS = "reloadBannerCount";
    public static final String KEY_RELOAD_BANNER_TIME = "reloadBannerTime";
    public static final String KEY_DELAY_TO_LOAD_NEXT_ADS_TIME = "timeDelayToLoadNextAds";
    public static final String KEY_DELAY_TO_SHOW_TIME = "timeDelayCanShowAds";
    public static final String KEY_LOAD_ADS_FULL_COUNT = "loadAdsFullCount";
    public static final String KEY_CHECK_CONNECTION_TIME_OUT = "checkConnectionTimeOut";
    /**
     * These differ from KEY_RICHADX and KEY_APPOTA only by case; preference keys are
     * case-sensitive, so they name separate entries.
     */
    private static final String KEY_RICH_NO_FILL = "rich";
    private static final String KEY_APPOTA_NO_FILL = "appota";
    private static final String KEY_LOAD_ADS_APPOTA_SUCCESS_TIME = "loadAdsAppotaSuccessTime";
    private static final String KEY_LOAD_ADS_RICH_SUCCESS_TIME = "loadAdsRichSuccessTime";
    private static final String KEY_FIRST_RUN = "IsFirstRun";
    public  static final String KEY_LOAD_IN_MOBI_REST = "loadInMobiRest";
    public  static final String KEY_LOAD_START_APP_REST = "loadStartAppRest";
    public  static final String KEY_LOAD_APP_LOVIN_REST = "loadAppLovinRest";
    public  static final String KEY_LOAD_CHART_BOOST_REST = "loadChartboostRest";
    private static final String KEY_SHOULD_LOAD_IN_MOBI = "shouldLoadInMobile";
    private static final String KEY_SHOULD_LOAD_START_APP = "shouldLoadStartApp";
    private static final String KEY_SHOULD_LOAD_APP_LOVIN = "shouldLoadApplovin";
    private static final String KEY_SHOULD_LOAD_CHARTBOOST = "shouldLoadChartBoost";

    /**
     * Private, so instances come only from getInstance.
     */
    private SPManager(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Builds a fresh instance on every call instead of caching one; each instance opens the same
     * default preferences file, so values written through one are seen by all.
     */
    public static synchronized SPManager getInstance(Context context) {
        return new SPManager(context);
    }

    public boolean isLoadAds() {
        // Defaults to true, so ads count as enabled until setLoadAds(false) has been stored.
        return sp.getBoolean(KEY_LOAD_ADS, true);
    }

    public void setLoadAds(boolean load) {
        sp.edit().putBoolean(KEY_LOAD_ADS, load).apply();
    }


    /**
     * Reads the configuration stored under KEY_ADMOB. When nothing is stored, it returns a
     * placeholder with index -1 and the string "-1" for every id and the package name, never null,
     * so callers test for that value. A malformed stored string makes Gson throw instead of
     * falling back.
     */
    public AdmobObject getInMobi() {
        String value = sp.getString(KEY_ADMOB, "");
        if (!TextUtils.isEmpty(value)) {
            return gson.fromJson(value, AdmobObject.class);
        } else {
            AdmobObject admobObject = new AdmobObject();
            admobObject.index = -1;
            admobObject.appId = "-1";
            admobObject.bannerId = "-1";
            admobObject.interstitialId = "-1";
            admobObject.packageName = "-1";
            return admobObject;
        }
    }

    public void setInMobi(AdmobObject admobObject) {
        // Serialises the whole object, so a later call replaces the stored configuration instead
        // of merging fields.
        sp.edit().putString(KEY_ADMOB, gson.toJson(admobObject)).apply();
    }

    /**
     * Uses the same placeholder fallback as getInMobi, under KEY_RICHADX, the key setStartApp
     * writes.
     */
    public AdmobObject getStartApp() {
        String value = sp.getString(KEY_RICHADX, "");
        if (!TextUtils.isEmpty(value)) {
            return gson.fromJson(value, AdmobObject.class);
        } else {
            AdmobObject admobObject = new AdmobObject();
            admobObject.index = -1;
            admobObject.appId = "-1";
            admobObject.bannerId = "-1";
            admobObject.interstitialId = "-1";
            admobObject.packageName = "-1";
            return admobObject;
        }
    }

    public void setStartApp(AdmobObject admobObject) {
        sp.edit().putString(KEY_RICHADX, gson.toJson(admobObject)).apply();
    }

    public void setAppLovin(AdmobObject admobObject){
        sp.edit().putString(KEY_APPOTA,gson.toJson(admobObject)).apply();
    }

    /**
     * Reads KEY_APPOTA, the key setAppLovin writes, and falls back to the -1 placeholder when it
     * is empty.
     */
    public AdmobObject getAppLovin(){
        String value = sp.getString(KEY_APPOTA, "");
        if (!TextUtils.isEmpty(value)) {
            return gson.fromJson(value, AdmobObject.class);
        } else {
            AdmobObject admobObject = new AdmobObject();
            admobObject.index = -1;
            admobObject.appId = "-1";
            admobObject.bannerId = "-1";
            admobObject.interstitialId = "-1";
            admobObject.packageName = "-1";
            return admobObject;
        }
    }

    public void setChartBoost(AdmobObject admobObject) {
        sp.edit().putString(KEY_VALUE, gson.toJson(admobObject)).apply();
    }

    /**
     * Reads KEY_VALUE, written by setChartBoost, with the same -1 placeholder when it is empty.
     */
    public AdmobObject getChartBoost() {
        String value = sp.getString(KEY_VALUE, "");
        if (!TextUtils.isEmpty(value)) {
            return gson.fromJson(value, AdmobObject.class);
        } else {
            AdmobObject admobObject = new AdmobObject();
            admobObject.index = -1;
            admobObject.appId = "-1";
            admobObject.bannerId = "-1";
            admobObject.interstitialId = "-1";
            admobObject.packageName = "-1";
            return admobObject;
        }
    }


    /**
     * Only ever stores true; within this class, only clear() removes it.
     */
    public void setKeyClick() {
        sp.edit().putBoolean(KEY_CLICK, true).apply();
    }

    public void setAppName(String packageName) {
        sp.edit().putString(KEY_APP_NAME, packageName).apply();
    }

    public String getAppName() {
        return sp.getString(KEY_APP_NAME, "");
    }

    /**
     * Both reload counts default to 0 when unset.
     */
    public void setReloadCount(int count) {
        sp.edit().putInt(KEY_RELOAD_ADS, count).apply();
    }

    public int getReloadCount() {
        return sp.getInt(KEY_RELOAD_ADS, 0);
    }

    public void setReloadBannerCount(int count) {
        sp.edit().putInt(KEY_RELOAD_BANNER_ADS, count).apply();
    }

    public int getReloadBannerCount() {
        return sp.getInt(KEY_RELOAD_BANNER_ADS, 0);
    }

    public void setReloadTime(int time) {
        sp.edit().putInt(KEY_RELOAD_TIME, time).apply();
    }

    /**
     * Timing getters return built-in defaults when unset: reload 1000, banner reload 5000,
     * next-load delay 15000, show delay 30000, connection time-out 20000.
     */
    public int getReloadTime() {
        return sp.getInt(KEY_RELOAD_TIME, 1000);
    }

    public void setReloadBannerTime(int time) {
        sp.edit().putInt(KEY_RELOAD_BANNER_TIME, time).apply();
    }

    public int getReloadBanerTime() {
        return sp.getInt(KEY_RELOAD_BANNER_TIME, 5000);
    }

    public void setDelayToLoadNextTime(int time) {
        sp.edit().putInt(KEY_DELAY_TO_LOAD_NEXT_ADS_TIME, time).apply();
    }

    public int getDelayToLoadNextTime() {
        return sp.getInt(KEY_DELAY_TO_LOAD_NEXT_ADS_TIME, 15000);
    }

    public void setDelayCanShowAdsTime(int time) {
        sp.edit().putInt(KEY_DELAY_TO_SHOW_TIME, time).apply();
    }

    public int getDelayCanShowAdsTime() {
        return sp.getInt(KEY_DELAY_TO_SHOW_TIME, 30000);
    }

    public void setLoadAdsFullCount(int count) {
        sp.edit().putInt(KEY_LOAD_ADS_FULL_COUNT, count).apply();
    }

    /**
     * Defaults to 2 when nothing has been stored.
     */
    public int getLoadAdsFullCount() {
        return sp.getInt(KEY_LOAD_ADS_FULL_COUNT, 2);
    }

    public void setCheckConnectionTimeOut(int time) {
        sp.edit().putInt(KEY_CHECK_CONNECTION_TIME_OUT, time).apply();
    }

    public int getCheckConnectionTimeOut() {
        return sp.getInt(KEY_CHECK_CONNECTION_TIME_OUT, 20000);
    }

    /**
     * Stores caller-formatted outcome strings for two networks; this class offers no getter for
     * them.
     */
    public void setAppotaFailed(String value) {
        sp.edit().putString(KEY_APPOTA_NO_FILL, value).apply();
    }

    public void setRichFailed(String value) {
        sp.edit().putString(KEY_RICH_NO_FILL, value).apply();
    }

    public void setAppotaSuccessTime(String value) {
        sp.edit().putString(KEY_LOAD_ADS_APPOTA_SUCCESS_TIME, value).apply();
    }

    public void setRichSuccessTime(String value) {
        sp.edit().putString(KEY_LOAD_ADS_RICH_SUCCESS_TIME, value).apply();
    }
    /**
     * Each remaining-load counter defaults to 2. Callers such as AppLoginActivity decrement it
     * through the matching setter, so the count persists across launches until a new value is
     * stored.
     */
    public int getLoadInMobiRest(){
        return sp.getInt(KEY_LOAD_IN_MOBI_REST,2);
    }

    public void setLoadInMobiRest(int rest){
        sp.edit().putInt(KEY_LOAD_IN_MOBI_REST,rest).apply();
    }

    public int getLoadStartAppRest(){
        return sp.getInt(KEY_LOAD_START_APP_REST,2);
    }

    public void setLoadStartAppRest(int rest){
        sp.edit().putInt(KEY_LOAD_START_APP_REST,rest).apply();
    }

    public int getLoadAppLovinRest(){
        return sp.getInt(KEY_LOAD_APP_LOVIN_REST,2);
    }

    public void setLoadAppLovinRest(int rest){
        sp.edit().putInt(KEY_LOAD_APP_LOVIN_REST,rest).apply();
    }

    public int getLoadChartBoostRest(){
        return sp.getInt(KEY_LOAD_CHART_BOOST_REST,2);
    }

    public void setLoadChartBoostRest(int rest){
        sp.edit().putInt(KEY_LOAD_CHART_BOOST_REST,rest).apply();
    }

    /**
     * Stores the name under KEY_SHOW_ADS; getShowAdsName returns an empty string if none was
     * stored.
     */
    public void showAdsName(String name){
        sp.edit().putString(KEY_SHOW_ADS,name).apply();
    }

    public String getShowAdsName(){
        return sp.getString(KEY_SHOW_ADS,"");
    }


    /**
     * Exposes the underlying preferences so callers can read the public keys directly or register
     * change listeners.
     */
    public SharedPreferences getSharedPreferences() {
        return sp;
    }

    /**
     * Removes every entry in the default preferences file, including entries stored there by other
     * code, so all getters return to their defaults.
     */
    public void clear() {
        sp.edit().clear().apply();
    }

}
