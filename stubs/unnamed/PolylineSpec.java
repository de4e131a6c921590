// Stand-in for Google Maps' PolylineOptions (Play services is not served).
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineSpec {
    /** A copy: the caller may change its own list afterwards. */
    public final List<LatLng> points = new ArrayList<>();
    /**
     * Starts at 0 here; Maps uses black.
     */
    int color;
    float width = 10;

    public PolylineSpec add(LatLng latLng) {
        points.add(latLng);
        return this;
    }

    public PolylineSpec addAll(Iterable<LatLng> latLngs) {
        for (LatLng latLng : latLngs) points.add(latLng);
        return this;
    }

    public PolylineSpec color(int color) { this.color = color; return this; }
    public PolylineSpec width(float width) { this.width = width; return this; }
}
