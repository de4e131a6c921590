package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Camera-flash helpers for the compass home screen.
 */
public class FlashUtils {

	public static boolean hasFlash(PackageManager packageManager) {
		// True when the device declares a camera flash.
		return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
	}

	public static void init(Activity activity) {
		// No effect that the screens show: the screen keeps its own flash state.
	}
}
