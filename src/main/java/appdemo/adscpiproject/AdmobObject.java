/*
 * Plain holder for one ad network's ids; index -1 marks it disabled.
 */
package appdemo.adscpiproject;

public class AdmobObject {

    public int index;
    public String packageName;
    public String appId;
    public String bannerId;
    public String interstitialId;
}
