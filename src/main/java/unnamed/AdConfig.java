/*
 * Holds the ad settings as public mutable statics that start as "NO", empty ids and ads enabled;
 * any assignment changes what every later reader sees.
 */
package unnamed;

/**
 * The app's ad settings: the splash screen fills them from the ad server's answer.
 */
public class AdConfig {
    public static String adScreenActive = "NO";
    public static String fNativeAdId1 = "";
    public static String fNativeAdId2 = "";
    public static String fInterstitialAdId1 = "";
    public static String fInterstitialAdId2 = "";
    public static String fBannerAdId = "";
    public static String gRewardAdId = "";
    public static String gNativeAdId1 = "";
    public static String gNativeAdId2 = "";
    public static String gInterstitialAdId1 = "";
    public static String gInterstitialAdId2 = "";
    public static String gBannerAdId = "";
    public static String startAppId = "";
    public static String adServiceUrl = "http://ads.example/prank_adservice/";
    /**
     * Computed once when the class initialises, so assigning adServiceUrl later does not update
     * it.
     */
    public static String privacyPolicyUrl = adServiceUrl + "privacypolicy.html";
    public static boolean adsEnabled = true;
}
