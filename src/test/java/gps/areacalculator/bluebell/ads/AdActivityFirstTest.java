/*
 * Presses the continue button on the ad screen under Robolectric. It checks that the button starts
 * StartActivity with CLEAR_TOP set and that the ad screen finishes.
 */
package gps.areacalculator.bluebell.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gps.areacalculator.bluebell.R;
import gps.areacalculator.bluebell.StartActivity;

/** The ad screen goes on to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AdActivityFirstTest {

    @Test
    public void continueOpensHomeAndCloses() {
        AdActivityFirst activity = Robolectric.buildActivity(AdActivityFirst.class).setup().get();
        activity.findViewById(R.id.btn_continue).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // The mask checks only that CLEAR_TOP is set, so any other flags on the intent do not
        // change the result.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(activity.isFinishing());
    }
}
