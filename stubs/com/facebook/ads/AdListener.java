// Stand-in for Facebook Audience Network's AdListener (not served): banner callbacks, never called by the stand-ins.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError error);

    /** The ad loaded. */
    void a(Ad ad);

    /** The ad was clicked. */
    void b(Ad ad);

    /** The ad logged an impression. */
    void c(Ad ad);
}
