// Stand-in for AdMob's native AdLoader and its Builder (Play services ads is not served): never fills.
package unnamed;

import android.content.Context;

public class AdLoader {

    private AdLoader() {
    }

    /** Loads nothing: no native ad arrives and no listener is called. */
    public void loadAd(AdRequestSpec request) {
    }

    /** The builder takes the listeners and options; none of them is called. */
    public static class Builder {

        public Builder(Context context, String adUnitId) {
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdEventListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
