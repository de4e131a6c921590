// Stand-in for Google Maps' Polygon and Polyline (Play services is not served): a shape on the map that can be taken off it.
package unnamed;

public class PolygonOverlay {
    private final MapController map;
    private final Object shape;

    PolygonOverlay(MapController map, Object shape) {
        this.map = map;
        this.shape = shape;
    }

    public void remove() {
        map.polygons.remove(shape);
        map.polylines.remove(shape);
    }
}
