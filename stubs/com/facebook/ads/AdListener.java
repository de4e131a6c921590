// Stand-in for Facebook Audience Network's AdListener (not served): banner callbacks, never called by the stand-ins.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
