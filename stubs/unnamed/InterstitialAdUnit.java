// Stand-in for AdMob's InterstitialAd (Play services ads is not served): never fills.
package unnamed;

import android.content.Context;

/**
 * Loads do nothing, isLoaded() stays false, show() does nothing and the listener is never called.
 */
public class InterstitialAdUnit {

    public InterstitialAdUnit(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdEventListener listener) {
    }

    public void loadAd(AdRequestSpec request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
