// Stand-in for Google Maps' PolygonOptions (Play services is not served).
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolygonSpec {
    /** A copy: the caller may change its own list afterwards. */
    public final List<LatLng> points = new ArrayList<>();
    /**
     * Stroke starts at 0 here, not black.
     */
    int fillColor, strokeColor;
    float strokeWidth = 10;

    public PolygonSpec addAll(Iterable<LatLng> latLngs) {
        for (LatLng latLng : latLngs) points.add(latLng);
        return this;
    }

    public PolygonSpec fillColor(int color) { fillColor = color; return this; }
    public PolygonSpec strokeColor(int color) { strokeColor = color; return this; }
    public PolygonSpec strokeWidth(float width) { strokeWidth = width; return this; }
}
