/*
 * Outline entry: position, midpoint flag, and the marker currently drawn for it.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public class MeasurePoint {
	public boolean isMidpoint = false;
	public LatLng position;
	public MapMarker marker=null;
}
