package unnamed;

/**
 * The app's settings: ad switches and ids (some written from the ad service's answer) and the
 * base address of the map web services.
 */
public class AdConfig {
	/**
	 * These statics change at run time. Written values last only while the process lives and are
	 * back to these on restart.
	 */
	public static boolean adsEnabled = true;
	public static String startAppId = "";
	/**
	 * This switch is the text "NO", not a boolean.
	 */
	public static String isAdScreenActive = "NO";
	public static String adServiceUrl = "http://adservice.example/prank_adservice/";
	/**
	 * AddressHelper and DirectionsTask append their paths straight to this base, so it must end
	 * with a slash.
	 */
	public static String mapsApiUrl = "https://maps.googleapis.com/";

	public static String admobBannerId = "";
	public static String admobInterstitialId = "";
	public static String nativeAdUnitId = "";
	public static String facebookBannerId = "";
	public static String facebookInterstitialId = "";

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
}
