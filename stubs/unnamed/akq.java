// Stand-in for AdMob's VideoOptions and its Builder (Play services ads is not served; the obfuscated names are kept).
package unnamed;

public class akq {

    private akq() {
    }

    public static class a {

        public akq a() {
            return new akq();
        }
    }
}
