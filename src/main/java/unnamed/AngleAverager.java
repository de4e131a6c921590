package unnamed;

import java.util.List;

/**
 * Averages headings on the circle, so 350° and 10° give 0°, not 180°.
 */
public class AngleAverager {

	/** The circular mean of the angles in degrees, from 0 up to 360. */
	public double average(List<Double> angles) {
		double sin = 0, cos = 0;
		for (double angle : angles) {
			sin += Math.sin(Math.toRadians(angle));
			cos += Math.cos(Math.toRadians(angle));
		}
		// An empty list gives atan2(0, 0) = 0, so 0°. A negative mean wraps around, e.g. -10°
		// becomes 350°.
		double mean = Math.toDegrees(Math.atan2(sin, cos));
		return mean < 0 ? mean + 360 : mean;
	}
}
