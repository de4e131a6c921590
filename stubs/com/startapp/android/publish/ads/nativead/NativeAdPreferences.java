// Stand-in for StartApp's NativeAdPreferences (not served): what a native-ad request asks for.
package com.startapp.android.publish.ads.nativead;

/**
 * The stand-in serves no ads, so the preferences are not kept.
 */
public class NativeAdPreferences {

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
        return this;
    }
}
