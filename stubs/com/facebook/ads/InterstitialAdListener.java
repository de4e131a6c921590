// Stand-in for Facebook Audience Network's InterstitialAdListener (not served): callbacks, never called by the stand-ins.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
