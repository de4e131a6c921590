// Stand-in for Facebook Audience Network's InterstitialAdListener (not served): callbacks, never called by the stand-ins.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    /** The interstitial was displayed. */
    void d(Ad ad);

    /** The interstitial was dismissed. */
    void e(Ad ad);
}
