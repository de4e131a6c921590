package unnamed;

/**
 * Asked by GpsTracker to open the system's location settings.
 */
public interface GpsStateListener {
	/**
	 * Called from the dialog's Settings button, on the main thread.
	 */
	void openLocationSettings();
}
