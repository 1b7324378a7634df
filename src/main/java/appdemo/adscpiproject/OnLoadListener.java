/*
 * Callback that LoadJsonData fires once its fetch finishes, success or failure.
 */
package appdemo.adscpiproject;

public interface OnLoadListener {
    void onLoaded();
}
