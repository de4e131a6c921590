// Stand-in for AdMob's VideoController and its lifecycle callbacks (Play services ads is not served; the obfuscated names are kept).
package unnamed;

public abstract class akp {

    /** Sets the video lifecycle callbacks. */
    public abstract void a(a callbacks);

    /** Whether the ad has video content. */
    public abstract boolean b();

    public static class a {

        /** The video ended. */
        public void d() {
        }
    }
}
