package unnamed;

/**
 * Asked by the startup dialog to close the screen.
 */
public interface CloseListener {
	/**
	 * The listener decides how to close; the dialog only asks.
	 */
	void onCloseRequested();
}
