package unnamed;

/**
 * Whether the startup dialog has been shown in this run of the app.
 */
public class StartupState {
	/**
	 * Static and never saved, so it resets when the process restarts.
	 */
	public static boolean dialogShown = false;
}
