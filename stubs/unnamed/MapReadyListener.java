// Stand-in for Google Maps' OnMapReadyCallback (Play services is not served).
package unnamed;

public interface MapReadyListener {
    void onMapReady(MapController map);
}
