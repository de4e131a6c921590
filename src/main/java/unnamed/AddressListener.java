package unnamed;

/**
 * Receives the address found for a location.
 */
public interface AddressListener {
	/**
	 * Called on the main thread; the address is empty when none was found.
	 */
	void onAddressFound(String address);
}
