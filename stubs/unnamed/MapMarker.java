// Stand-in for a Google Maps Marker (Play services is not served): a position on the map with an id.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public class MapMarker {
    private static int nextId = 0;
    private final String id = "m" + (nextId++);
    private LatLng position;
    private boolean removed;
    /** The map it was added to; remove() takes it off that map. */
    MapController map;

    public MapMarker(LatLng position) {
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void remove() {
        removed = true;
        if (map != null) map.markers.remove(this);
    }

    public boolean isRemoved() {
        return removed;
    }
}
