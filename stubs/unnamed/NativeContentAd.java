// Stand-in for AdMob's NativeContentAd and its loaded-listener (Play services ads is not served).
package unnamed;

import java.util.List;

/**
 * The stand-in loader never delivers one; the accessors are the ones StartActivity reads.
 */
public abstract class NativeContentAd {

    public abstract CharSequence getHeadline();

    public abstract List<NativeAd.Image> getImages();

    public abstract CharSequence getBody();

    /** Or null. */
    public abstract NativeAd.Image getLogo();

    public abstract CharSequence getCallToAction();

    public abstract CharSequence getAdvertiser();

    public interface OnContentAdLoadedListener {

        void onContentAdLoaded(NativeContentAd nativeContentAd);
    }
}
