// Stand-in for AdMob's NativeAppInstallAd and its loaded-listener (Play services ads is not served).
package unnamed;

import java.util.List;

/**
 * The stand-in loader never delivers one; the accessors are the ones StartActivity reads.
 */
public abstract class NativeAppInstallAd {

    public abstract CharSequence getHeadline();

    public abstract List<NativeAd.Image> getImages();

    public abstract CharSequence getBody();

    public abstract NativeAd.Image getIcon();

    public abstract CharSequence getCallToAction();

    /** Or null. */
    public abstract Double getStarRating();

    /** Or null. */
    public abstract CharSequence getStore();

    /** Or null. */
    public abstract CharSequence getPrice();

    public abstract VideoController getVideoController();

    public interface OnAppInstallAdLoadedListener {

        void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd);
    }
}
