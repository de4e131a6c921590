package unnamed;

import java.util.Locale;

/**
 * Writes a latitude and a longitude in degrees, minutes and seconds with their hemisphere.
 */
public class CoordinateFormat {

	/** Returns {latitude, longitude}, e.g. {"48°51'30.2\" N", "2°17'40.2\" E"} for (48.8584, 2.2945). */
	public static String[] format(double latitude, double longitude) {
		// The hemisphere letter carries the sign, and toDms uses the absolute value. For example,
		// -33.9 prints as 33°54'0.0" S.
		return new String[] { toDms(latitude, latitude < 0 ? "S" : "N"),
				toDms(longitude, longitude < 0 ? "W" : "E") };
	}

	private static String toDms(double value, String hemisphere) {
		// rounded to tenths of a second first, so 59.96" carries into the next minute
		long tenths = Math.round(Math.abs(value) * 36000);
		long degrees = tenths / 36000;
		long minutes = tenths % 36000 / 600;
		double seconds = tenths % 600 / 10.0;
		// Locale.US keeps the decimal point a dot in every locale.
		return String.format(Locale.US, "%d\u00B0%d'%.1f\" %s", degrees, minutes, seconds, hemisphere);
	}
}
