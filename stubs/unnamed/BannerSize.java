// Stand-in for AdMob's AdSize (Play services ads is not served): the standard banner size.
package unnamed;

public class BannerSize {

    public static final BannerSize STANDARD = new BannerSize();

    private BannerSize() {
    }
}
