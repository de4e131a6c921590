// Stand-in for StartApp's StartAppAd (not served): there is no ad to show and no splash ad to turn off.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public static void showAd(Context context) {
    }

    public static void disableSplash() {
    }
}
