// Stand-in for Facebook Audience Network's InterstitialAd (not served): never fills.
package com.facebook.ads;

import android.content.Context;

/**
 * Loads do nothing, b() stays false, c() does nothing and the listener is never called.
 */
public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    /** Loads the ad. */
    public void a() {
    }

    /** Whether an ad is loaded. */
    public boolean b() {
        return false;
    }

    /** Shows the loaded ad. */
    public void c() {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }
}
