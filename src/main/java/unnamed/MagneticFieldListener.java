package unnamed;

/**
 * Receives the strength of the magnetic field in microtesla.
 */
public interface MagneticFieldListener {
	/**
	 * Called on every magnetometer event. Earth's field alone is roughly 25 to 65 µT.
	 */
	void onMagneticFieldChanged(double strength);
}
