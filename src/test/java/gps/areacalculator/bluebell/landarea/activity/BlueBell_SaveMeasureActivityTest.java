/*
 * Checks the measure naming screen in the two ways it is started. A new measure is marked by the
 * String extra measureid "-1". A rename is marked by the int id of a stored row, and its name is
 * prefilled from MeasureDatabase. start merges the given extras into an explicit intent. save
 * types a name, clicks save, and asserts RESULT_OK and finishing before it returns the shadow that
 * holds the result intent. Pressing back instead gives RESULT_CANCELED with no data.
 */
package gps.areacalculator.bluebell.landarea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import gps.areacalculator.bluebell.R;
import unnamed.MeasureDatabase;
import unnamed.MeasureRecord;

/** The name screen as the map screens start it for a new measure and for a rename. */
@RunWith(RobolectricTestRunner.class)
public class BlueBell_SaveMeasureActivityTest {

    private static BlueBell_SaveMeasureActivity start(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlueBell_SaveMeasureActivity.class).putExtras(extras);
        return Robolectric.buildActivity(BlueBell_SaveMeasureActivity.class, intent).setup().get();
    }

    private static ShadowActivity save(BlueBell_SaveMeasureActivity activity, String name) {
        ((EditText) activity.findViewById(R.id.et_measure_name)).setText(name);
        activity.findViewById(R.id.btn_save).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity);
    }

    @Test
    public void newMeasureReturnsTheTypedName() {
        Intent result = save(start(new Intent().putExtra("measureid", "-1")), "Back field").getResultIntent();
        assertEquals("Back field", result.getStringExtra("measurename"));
        // getIntExtra returns the default when the extra is missing or is not an int, so this
        // passes whether the result leaves out the id or sends -1.
        assertEquals(-1, result.getIntExtra("measureid", -1));
    }

    @Test
    public void renameStartsWithTheStoredNameAndReturnsTheId() throws Exception {
        MeasureDatabase db = new MeasureDatabase(RuntimeEnvironment.getApplication());
        MeasureRecord record = new MeasureRecord();
        record.setName("Old orchard");
        db.insertMeasure(record);
        // getLastMeasureId returns the id of the row just inserted. The database is closed before
        // the activity opens its own connection.
        int id = db.getLastMeasureId();
        db.close();

        // Unlike the new-measure case, measureid is an int here, and that is what makes the screen
        // load the stored name.
        BlueBell_SaveMeasureActivity activity = start(new Intent().putExtra("measureid", id));
        assertEquals("Old orchard", ((EditText) activity.findViewById(R.id.et_measure_name)).getText().toString());
        Intent result = save(activity, "New orchard").getResultIntent();
        assertEquals("New orchard", result.getStringExtra("measurename"));
        assertEquals(id, result.getIntExtra("measureid", -1));
    }

    @Test
    public void backCancels() {
        BlueBell_SaveMeasureActivity activity = start(new Intent().putExtra("measureid", "-1"));
        // Pressing back without a save leaves the default canceled result and no result intent.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
