// Stand-in for Google Maps' CameraUpdate (Play services is not served): a new target and/or zoom.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public class CameraChange {
    /** Null where the change keeps the camera's current value. */
    final LatLng target;
    final Float zoom;

    CameraChange(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
