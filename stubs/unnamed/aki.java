// Stand-in for AdMob's native AdLoader and its Builder (Play services ads is not served; the obfuscated names are kept): never fills.
package unnamed;

import android.content.Context;

public class aki {

    private aki() {
    }

    /** Loads nothing: no native ad arrives and no listener is called. */
    public void a(AdRequestSpec request) {
    }

    /** The builder takes the listeners and options; none of them is called. */
    public static class a {

        public a(Context context, String adUnitId) {
        }

        public a a(alb.a listener) {
            return this;
        }

        public a a(alc.a listener) {
            return this;
        }

        public a a(aky options) {
            return this;
        }

        public a a(AdEventListener listener) {
            return this;
        }

        public aki a() {
            return new aki();
        }
    }
}
