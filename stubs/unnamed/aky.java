// Stand-in for AdMob's NativeAdOptions and its Builder (Play services ads is not served; the obfuscated names are kept).
package unnamed;

public class aky {

    private aky() {
    }

    public static class a {

        /** Sets the video options; the stand-in loads no video, so they are not kept. */
        public a a(akq videoOptions) {
            return this;
        }

        public aky a() {
            return new aky();
        }
    }
}
