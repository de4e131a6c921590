// Stand-in for Google Maps' MarkerOptions (Play services is not served).
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public class MarkerSpec {
    LatLng position;
    String title, snippet;
    boolean visible = true, draggable;
    float anchorU = 0.5f, anchorV = 1f;
    MarkerIcons icon;

    public MarkerSpec position(LatLng position) { this.position = position; return this; }
    public MarkerSpec title(String title) { this.title = title; return this; }
    public MarkerSpec snippet(String snippet) { this.snippet = snippet; return this; }
    public MarkerSpec visible(boolean visible) { this.visible = visible; return this; }
    public MarkerSpec draggable(boolean draggable) { this.draggable = draggable; return this; }
    public MarkerSpec anchor(float u, float v) { anchorU = u; anchorV = v; return this; }
    public MarkerSpec icon(MarkerIcons icon) { this.icon = icon; return this; }
}
