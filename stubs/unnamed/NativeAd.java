// Stand-in for AdMob's NativeAd and its Image (Play services ads is not served).
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
