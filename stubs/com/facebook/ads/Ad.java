// Stand-in for Facebook Audience Network's Ad (not served): the ad handed to listener callbacks.
package com.facebook.ads;

public interface Ad {
}
