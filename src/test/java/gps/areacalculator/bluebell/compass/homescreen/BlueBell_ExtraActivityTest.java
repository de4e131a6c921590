/*
 * Checks that tapping the notes screen's back icon finishes the activity, after building it
 * through Robolectric's setup, which creates, starts and resumes it.
 */
package gps.areacalculator.bluebell.compass.homescreen;

import static org.junit.Assert.assertTrue;

import gps.areacalculator.bluebell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The notes screen, opened from the home screen's warning button. */
@RunWith(RobolectricTestRunner.class)
public class BlueBell_ExtraActivityTest {

	@Test
	public void backIconClosesTheScreen() {
		BlueBell_ExtraActivity activity = Robolectric.buildActivity(BlueBell_ExtraActivity.class).setup().get();
		// Only finishing is checked: isFinishing turns true as soon as finish is called.
		activity.findViewById(R.id.iv_note__back).performClick();
		assertTrue(activity.isFinishing());
	}
}
