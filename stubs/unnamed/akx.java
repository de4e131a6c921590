// Stand-in for AdMob's NativeAd and its Image (Play services ads is not served; the obfuscated names are kept).
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class akx {

    public abstract static class b {

        /** The image's drawable. */
        public abstract Drawable a();
    }
}
