package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window setup for the compass screen.
 */
public class ActivityInitializer {

	/** Keeps the screen on while the activity shows. */
	public static void init(Activity activity) {
		// The flag only acts while this window is visible, so nothing clears it on leaving.
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
