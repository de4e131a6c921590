// Stand-in for StartApp's StartAppSDK (not served): there is no ad service to initialise.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
