// Stand-in for AdMob's banner AdView (Play services ads is not served): an empty view that never fills.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Loads do nothing and the listener is never called, so the view stays empty.
 */
public class BannerAdView extends FrameLayout {

    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(BannerSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequestSpec request) {
    }

    public void setAdListener(AdEventListener listener) {
    }
}
