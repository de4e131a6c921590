// Stand-in for AdMob's AdRequest (Play services ads is not served): an ad request with its builder.
package unnamed;

public class AdRequestSpec {

    private AdRequestSpec() {
    }

    public static class Builder {

        /** The stand-in serves no ads, so the test device is not kept. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequestSpec build() {
            return new AdRequestSpec();
        }
    }
}
