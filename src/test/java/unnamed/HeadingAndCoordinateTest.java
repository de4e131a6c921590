/*
 * Checks CoordinateFormat.format, which turns latitude and longitude into degree-minute-second
 * strings with hemisphere letters, and AngleAverager.average, a mean of headings that wraps at
 * 360.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

/** Degrees-minutes-seconds with hemispheres, and the circular mean of headings. */
public class HeadingAndCoordinateTest {

	@Test
	public void coordinatesInDegreesMinutesSecondsWithHemispheres() {
		// 0.8584° × 60 = 51.504′, and 0.504′ × 60 = 30.24″, so the result is 48°51'30.2".
		assertArrayEquals(new String[] { "48\u00B051'30.2\" N", "2\u00B017'40.2\" E" }, CoordinateFormat.format(48.8584, 2.2945));
		assertArrayEquals(new String[] { "33\u00B051'24.5\" S", "151\u00B012'55.1\" W" }, CoordinateFormat.format(-33.8568, -151.2153));
		// 59.98 seconds rounds into the next minute
		assertEquals("11\u00B00'0.0\" N", CoordinateFormat.format(10.99999, 0)[0]);
	}

	@Test
	public void averageOfHeadingsWrapsAroundNorth() {
		AngleAverager averager = new AngleAverager();
		// 350 and 20 average to 5 across north, not to the arithmetic 185.
		assertEquals(5, averager.average(Arrays.asList(350.0, 20.0)), 1e-9);
		assertEquals(355, averager.average(Arrays.asList(340.0, 350.0, 10.0, 0.0)), 1e-9);
	}
}
