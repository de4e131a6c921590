package gps.areacalculator.bluebell.landarea.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chosen area and distance unit names ("square meter", "hectare", ...; "meter", "km", ...),
 * kept in the app's shared preferences.
 */
public class PreferenceManager {

	private static final String AREA_UNIT = "area_unit";
	private static final String DISTANCE_UNIT = "distance_unit";

	/** The callers hand in no Context, so the running application's is used. */
	private static SharedPreferences preferences() {
		try {
			// The running application is looked up again on each call; no Context is cached.
			Context application = (Context) Class.forName("android.app.ActivityThread")
					.getMethod("currentApplication").invoke(null);
			// All four accessors share the one "units" file, private to the app.
			return application.getSharedPreferences("units", Context.MODE_PRIVATE);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String getAreaUnit() {
		// "square meter" and "meter" hold until a unit is chosen in the settings screen.
		return preferences().getString(AREA_UNIT, "square meter");
	}

	public static String getDistanceUnit() {
		return preferences().getString(DISTANCE_UNIT, "meter");
	}

	public static void setAreaUnit(String unit) {
		// apply writes to disk in the background, but a following get already sees the new value.
		preferences().edit().putString(AREA_UNIT, unit).apply();
	}

	public static void setDistanceUnit(String unit) {
		preferences().edit().putString(DISTANCE_UNIT, unit).apply();
	}
}
