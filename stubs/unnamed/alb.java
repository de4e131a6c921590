// Stand-in for AdMob's NativeAppInstallAd and its loaded-listener (Play services ads is not served; the obfuscated names are kept).
package unnamed;

import java.util.List;

/**
 * The stand-in loader never delivers one; the accessors are the ones StartActivity reads.
 */
public abstract class alb {

    /** Headline. */
    public abstract CharSequence b();

    /** Images. */
    public abstract List<akx.b> c();

    /** Body. */
    public abstract CharSequence d();

    /** Icon. */
    public abstract akx.b e();

    /** Call to action. */
    public abstract CharSequence f();

    /** Star rating, or null. */
    public abstract Double g();

    /** Store, or null. */
    public abstract CharSequence h();

    /** Price, or null. */
    public abstract CharSequence i();

    /** Video controller. */
    public abstract akp j();

    public interface a {

        void a(alb nativeAppInstallAd);
    }
}
