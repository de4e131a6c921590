// Stand-in for Facebook Audience Network's banner AdView (not served): an empty view that never fills.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Loads do nothing and the listener is never called, so the view stays empty.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    /**
     * Loads nothing here, unlike the SDK.
     */
    public void loadAd() {
    }

    public void setAdListener(AdListener listener) {
    }
}
