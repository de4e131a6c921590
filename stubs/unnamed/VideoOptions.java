// Stand-in for AdMob's VideoOptions and its Builder (Play services ads is not served).
package unnamed;

public class VideoOptions {

    private VideoOptions() {
    }

    public static class Builder {

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
