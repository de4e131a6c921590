// Stand-in for AdMob's NativeContentAd and its loaded-listener (Play services ads is not served; the obfuscated names are kept).
package unnamed;

import java.util.List;

/**
 * The stand-in loader never delivers one; the accessors are the ones StartActivity reads.
 */
public abstract class alc {

    /** Headline. */
    public abstract CharSequence b();

    /** Images. */
    public abstract List<akx.b> c();

    /** Body. */
    public abstract CharSequence d();

    /** Logo, or null. */
    public abstract akx.b e();

    /** Call to action. */
    public abstract CharSequence f();

    /** Advertiser. */
    public abstract CharSequence g();

    public interface a {

        void a(alc nativeContentAd);
    }
}
