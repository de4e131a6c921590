// Stand-in for StartApp's Ad (not served): the ad handed to listener callbacks.
package com.startapp.android.publish.adsCommon;

public interface Ad {
}
