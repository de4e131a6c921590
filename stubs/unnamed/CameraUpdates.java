// Stand-in for Google Maps' CameraUpdateFactory (Play services is not served).
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdates {
    public static CameraChange newLatLng(LatLng latLng) {
        return new CameraChange(latLng, null);
    }

    public static CameraChange newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraChange(latLng, zoom);
    }

    public static CameraChange zoomTo(float zoom) {
        return new CameraChange(null, zoom);
    }
}
