package unnamed;

import android.location.Location;

/**
 * Receives a location fix to centre the map on.
 */
public interface LocationUpdateListener {
	/**
	 * A full android Location arrives, so its accuracy and time come with it.
	 */
	void centerOnLocation(Location location);
}
