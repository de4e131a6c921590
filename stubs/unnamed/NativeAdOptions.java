// Stand-in for AdMob's NativeAdOptions and its Builder (Play services ads is not served).
package unnamed;

public class NativeAdOptions {

    private NativeAdOptions() {
    }

    public static class Builder {

        /** The stand-in loads no video, so the video options are not kept. */
        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
