/*
 * Checks that the settings screen checks the radio buttons for the stored units, and that clicking
 * another unit writes it straight to PreferenceManager with no separate save step.
 */
package gps.areacalculator.bluebell.landarea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gps.areacalculator.bluebell.R;
import gps.areacalculator.bluebell.landarea.utils.PreferenceManager;

/** The settings screen shows the stored units checked and stores the ones chosen. */
@RunWith(RobolectricTestRunner.class)
public class BlueBell_SettingActivityTest {

    @Test
    public void storedUnitsAreCheckedAndChoicesAreStored() {
        PreferenceManager.setAreaUnit("hectare");
        BlueBell_SettingActivity activity = Robolectric.buildActivity(BlueBell_SettingActivity.class).setup().get();
        RadioGroup area = (RadioGroup) activity.findViewById(R.id.rg_area_unit);
        RadioGroup distance = (RadioGroup) activity.findViewById(R.id.rg_distance_unit);
        // hectare is the first area option. The first distance option is also expected to be
        // checked, although no distance unit is set here.
        assertTrue(((RadioButton) area.getChildAt(0)).isChecked());
        assertTrue(((RadioButton) distance.getChildAt(0)).isChecked());

        // Child 1 of the area group stores acre, and child 4 of the distance group stores mile
        // under the label Mile (mi).
        area.getChildAt(1).performClick();
        distance.getChildAt(4).performClick();
        assertEquals("acre", PreferenceManager.getAreaUnit());
        assertEquals("mile", PreferenceManager.getDistanceUnit());
        assertEquals("Mile (mi)", ((RadioButton) distance.getChildAt(4)).getText().toString());
    }
}
