/*
 * Seeds three measures into MeasureDatabase and then opens the saved-measure list. It checks that
 * each row shows a name and a type label, and that the search text matches names regardless of
 * case. It also checks that the area and distance radio buttons filter by measure type, that
 * search and filter apply together, and that tapping a row returns that row's id with RESULT_OK.
 */
package gps.areacalculator.bluebell.landarea.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gps.areacalculator.bluebell.R;
import unnamed.MeasureDatabase;
import unnamed.MeasureRecord;

/** The saved-measure list: rows from the database, name search, type filter, pick. */
@RunWith(RobolectricTestRunner.class)
public class BlueBell_SavedMeasureListActivityTest {

    /**
     * Returns the id of the row just inserted. In the list, type 1 rows are labelled Area and type
     * 2 rows Distance.
     */
    private static int save(MeasureDatabase db, String name, int type) {
        MeasureRecord record = new MeasureRecord();
        record.setName(name);
        record.setMeasureType(type);
        db.insertMeasure(record);
        return db.getLastMeasureId();
    }

    @Test
    public void searchAndFilterNarrowTheListAndATapReturnsTheId() throws Exception {
        MeasureDatabase db = new MeasureDatabase(RuntimeEnvironment.getApplication());
        save(db, "North field", 1);
        save(db, "North road", 2);
        int pond = save(db, "Pond", 1);
        db.close();

        BlueBell_SavedMeasureListActivity activity = Robolectric.buildActivity(BlueBell_SavedMeasureListActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.lv_measures);
        assertEquals(3, list.getCount());
        // Rows appear in insertion order, and each item is the name and the type label joined by a
        // newline.
        assertEquals("North road\nDistance", list.getItemAtPosition(1));

        ((EditText) activity.findViewById(R.id.et_search)).setText("north");
        // "north" matches North field and North road but not Pond, so the search ignores case.
        assertEquals(2, list.getCount());
        activity.findViewById(R.id.rb_area).performClick();
        assertEquals(1, list.getCount());
        assertEquals("North field\nArea", list.getItemAtPosition(0));
        activity.findViewById(R.id.rb_distance).performClick();
        assertEquals("North road\nDistance", list.getItemAtPosition(0));

        ((EditText) activity.findViewById(R.id.et_search)).setText("");
        // With the search cleared, the area filter leaves North field and Pond, so position 1 is
        // Pond and its id is the one returned.
        activity.findViewById(R.id.rb_area).performClick();
        assertEquals(2, list.getCount());
        list.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(pond, shadowOf(activity).getResultIntent().getIntExtra("measureid", -1));
    }
}
