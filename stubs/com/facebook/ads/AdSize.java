// Stand-in for Facebook Audience Network's AdSize (not served): the banner size the screens ask for.
package com.facebook.ads;

public class AdSize {

    /** The 50-pixel-high banner. */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
