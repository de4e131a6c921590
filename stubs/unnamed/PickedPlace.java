// Stand-in for a Google Places Place (Play services is not served): a picked place's name and position.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public class PickedPlace {
    private final CharSequence name;
    private final LatLng latLng;

    public PickedPlace(CharSequence name, LatLng latLng) {
        this.name = name;
        this.latLng = latLng;
    }

    public CharSequence getName() {
        return name;
    }

    /** The stand-in picker takes no address. */
    public CharSequence getAddress() {
        return "";
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
