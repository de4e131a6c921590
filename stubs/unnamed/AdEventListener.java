// Stand-in for AdMob's AdListener (Play services ads is not served): callbacks that the never-filling stand-ins do not call.
package unnamed;

public class AdEventListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
