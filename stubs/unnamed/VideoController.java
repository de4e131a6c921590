// Stand-in for AdMob's VideoController and its lifecycle callbacks (Play services ads is not served).
package unnamed;

public abstract class VideoController {

    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    public abstract boolean hasVideoContent();

    public static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
