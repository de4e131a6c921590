// Stand-in for Facebook Audience Network's InterstitialAd (not served): never fills.
package com.facebook.ads;

import android.content.Context;

/**
 * Loads do nothing, isAdLoaded() stays false, show() does nothing and the listener is never called.
 */
public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        // Always false here, unlike the SDK.
        return false;
    }

    public void show() {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }
}
