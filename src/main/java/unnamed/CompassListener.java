package unnamed;

/**
 * Receives the compass heading in degrees (0-360, 0 is north).
 */
public interface CompassListener {
	/**
	 * Called for each sensor event that yields a heading, many times a second.
	 */
	void onAzimuthChanged(float azimuth);
}
