// Stand-in for Google Maps' GoogleMap (Play services is not served): camera, Web Mercator projection and the shapes added, drawn by nothing.
package unnamed;

import android.graphics.Point;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The one map class. It keeps the camera, the map type, the view it is sized to and the markers,
 * polygons and polylines added to it; its projection is Web Mercator at 256·2^zoom pixels around
 * the camera target, so screen points and LatLngs convert both ways.
 */
public class MapController {

    public interface MapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface MarkerClickListener {
        boolean onMarkerClick(MapMarker marker);
    }

    /** The camera as it stands when asked. */
    public static class CameraPosition {
        public final LatLng target;
        public final float zoom;

        CameraPosition(LatLng target, float zoom) {
            this.target = target;
            this.zoom = zoom;
        }
    }

    /** Converts between pixels of the map view and coordinates for the current camera. */
    public class Projection {
        public LatLng fromScreenLocation(Point point) {
            double size = worldSize();
            double x = worldX(target, size) + point.x - view.getWidth() / 2.0;
            double y = worldY(target, size) + point.y - view.getHeight() / 2.0;
            double lng = x / size * 360.0 - 180.0;
            lng = ((lng + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
            double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
            return new LatLng(lat, lng);
        }

        public Point toScreenLocation(LatLng latLng) {
            double size = worldSize();
            double dx = worldX(latLng, size) - worldX(target, size);
            if (dx > size / 2) dx -= size;
            if (dx < -size / 2) dx += size;
            double dy = worldY(latLng, size) - worldY(target, size);
            return new Point((int) Math.round(view.getWidth() / 2.0 + dx),
                    (int) Math.round(view.getHeight() / 2.0 + dy));
        }
    }

    /** Keeps the gesture and control switches. */
    public static class UiSettings {
        boolean scrollGestures = true, zoomGestures = true, zoomControls, myLocationButton = true,
                indoorLevelPicker = true, mapToolbar = true, compass = true;

        public void setScrollGesturesEnabled(boolean enabled) { scrollGestures = enabled; }
        public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }
        public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
        public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
        public void setIndoorLevelPickerEnabled(boolean enabled) { indoorLevelPicker = enabled; }
        public void setMapToolbarEnabled(boolean enabled) { mapToolbar = enabled; }
        public void setCompassEnabled(boolean enabled) { compass = enabled; }
    }

    private final View view;
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    private int mapType = 1;
    private boolean myLocationEnabled;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection();
    MapClickListener mapClickListener;
    MarkerClickListener markerClickListener;
    final List<MapMarker> markers = new ArrayList<>();
    final List<PolygonSpec> polygons = new ArrayList<>();
    final List<PolylineSpec> polylines = new ArrayList<>();

    /** The map fills the given view; the projection reads its size when used. */
    public MapController(View view) {
        this.view = view;
    }

    private double worldSize() {
        return 256 * Math.pow(2, zoom);
    }

    private static double worldX(LatLng latLng, double size) {
        return (latLng.longitude + 180.0) / 360.0 * size;
    }

    private static double worldY(LatLng latLng, double size) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    public Projection getProjection() {
        return projection;
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public void moveCamera(CameraChange change) {
        if (change.target != null) target = change.target;
        if (change.zoom != null) zoom = Math.min(change.zoom, getMaxZoomLevel());
    }

    /** Nothing is drawn, so the animation ends at once. */
    public void animateCamera(CameraChange change) {
        moveCamera(change);
    }

    public float getMaxZoomLevel() {
        return 21;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMapClickListener(MapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(MarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Drops every marker and shape. */
    public void clear() {
        markers.clear();
        polygons.clear();
        polylines.clear();
    }

    public MapMarker addMarker(MarkerSpec spec) {
        MapMarker marker = new MapMarker(spec.position);
        marker.map = this;
        markers.add(marker);
        return marker;
    }

    public PolygonOverlay addPolygon(PolygonSpec spec) {
        polygons.add(spec);
        return new PolygonOverlay(this, spec);
    }

    public PolygonOverlay addPolyline(PolylineSpec spec) {
        polylines.add(spec);
        return new PolygonOverlay(this, spec);
    }

    /** What is on the map now, for tests. */
    public List<MapMarker> getMarkers() {
        return markers;
    }

    public List<PolygonSpec> getPolygons() {
        return polygons;
    }

    public List<PolylineSpec> getPolylines() {
        return polylines;
    }
}
