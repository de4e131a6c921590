/*
 * Exercises MeasureDatabase on Robolectric, storing measures the way the map screens do and
 * reading them back by cursor column. Every row goes in through save. It inserts a MeasureRecord,
 * reads its id with getLastMeasureId and only then attaches the points with insertPoints, so that
 * order must hold. Points go in as latitude, longitude and midpoint triples and come back through
 * read as one string, so order and midpoint flags are compared in a single assertion. The tests
 * pin the column layout, editing, renaming, search filtering and deletion.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The measure store as the map screens use it. */
@RunWith(RobolectricTestRunner.class)
public class MeasureDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads the arguments three at a time: latitude, longitude, then 1 for a midpoint or any other
     * value for a vertex. For example, points(1, 1, 0, 2, 2, 1) gives a vertex at 1,1 and a
     * midpoint at 2,2, and no arguments give an empty list.
     */
    private static ArrayList<MeasurePoint> points(double... latLngMid) {
        ArrayList<MeasurePoint> list = new ArrayList<>();
        for (int i = 0; i < latLngMid.length; i += 3) {
            MeasurePoint point = new MeasurePoint();
            point.position = new LatLng(latLngMid[i], latLngMid[i + 1]);
            point.isMidpoint = latLngMid[i + 2] == 1;
            list.add(point);
        }
        return list;
    }

    /** Saves a measure and its points the way the map screens do; returns its id. */
    private int save(MeasureDatabase db, String name, int type, ArrayList<MeasurePoint> points) {
        MeasureRecord record = new MeasureRecord();
        record.setName(name);
        record.setMapType(2);
        record.setMeasureType(type);
        // Value, perimeter and zoom are stored as text and are asserted back as the same strings.
        record.setValue("1250.5");
        record.setUnit("square meter");
        record.setPerimeter("141.4");
        record.setZoom("17.5");
        db.insertMeasure(record);
        // The id is read right after the insert, so it belongs to this record, and the points
        // below are keyed by it.
        int id = db.getLastMeasureId();
        db.insertPoints(points, id);
        return id;
    }

    /** The points as the screens read them back: columns 1-3, "1" marking a midpoint. */
    private static String read(Cursor cur) {
        StringBuilder text = new StringBuilder();
        if (cur.moveToFirst()) {
            do {
                // Columns 1 and 2 hold the coordinates as text. Parsing them and printing them
                // through Double.toString normalises the text, so a stored 5 reads back as 5.0.
                LatLng latLng = new LatLng(Double.parseDouble(cur.getString(1)),
                        Double.parseDouble(cur.getString(2)));
                text.append(latLng.latitude).append(',').append(latLng.longitude)
                        .append(cur.getString(3).equals("1") ? " mid;" : ";");
            } while (cur.moveToNext());
        }
        // Closes the cursor itself, so each call needs a fresh cursor that is not used again.
        cur.close();
        return text.toString();
    }

    private static int count(Cursor cur) {
        int n = cur.getCount();
        cur.close();
        return n;
    }

    @Test
    public void savedMeasureAndPointsAreReadBackByALaterOpen() throws Exception {
        MeasureDatabase db = new MeasureDatabase(context);
        int id = save(db, "Orchard", 1, points(51.5, -0.1, 0, 51.55, -0.05, 1, 51.6, 0.0, 0));
        // Reading through a second MeasureDatabase instance shows that the rows outlive the
        // instance that wrote them.
        db.close();

        MeasureDatabase again = new MeasureDatabase(context);
        Cursor all = again.getAllMeasures();
        assertTrue(all.moveToFirst());
        // Columns of getAllMeasures are 0 id, 1 name, 2 map type, 3 measure type, 4 zoom, 5 value,
        // 6 unit and 7 perimeter.
        assertEquals(id, all.getInt(0));
        assertEquals("Orchard", all.getString(1));
        assertEquals(2, all.getInt(2));
        assertEquals(1, all.getInt(3));
        assertEquals("17.5", all.getString(4));
        assertEquals("1250.5", all.getString(5));
        assertEquals("square meter", all.getString(6));
        assertEquals("141.4", all.getString(7));
        // Only one row exists because each Robolectric test starts with an empty database.
        assertFalse(all.moveToNext());
        all.close();
        // Points come back in insertion order with only the middle one flagged.
        assertEquals("51.5,-0.1;51.55,-0.05 mid;51.6,0.0;", read(again.getMeasurePoints(id)));
        again.close();
    }

    @Test
    public void editReplacesPointsAndValuesAndRenameKeepsThem() throws Exception {
        MeasureDatabase db = new MeasureDatabase(context);
        int id = save(db, "Meadow", 1, points(1, 1, 0, 2, 2, 0, 3, 3, 0));
        int other = save(db, "Lane", 2, points(9, 9, 0, 8, 8, 0));

        MeasureRecord edited = new MeasureRecord();
        edited.setName("ignored");
        edited.setMapType(4);
        edited.setMeasureType(1);
        edited.setValue("99.0");
        edited.setUnit("acre");
        edited.setPerimeter("7.0");
        edited.setZoom("12.0");
        // Points are replaced before the values are updated, and the other measure's points must
        // stay untouched.
        db.replacePoints(points(5, 5, 0, 6, 6, 1), id);
        db.updateMeasure(edited, id);
        assertEquals("5.0,5.0;6.0,6.0 mid;", read(db.getMeasurePoints(id)));
        assertEquals("9.0,9.0;8.0,8.0;", read(db.getMeasurePoints(other)));

        db.renameMeasure("Big meadow", id);
        assertEquals("Big meadow", db.getMeasureName(id));
        assertEquals("Lane", db.getMeasureName(other));
        // An id with no row gives an empty string rather than null or an exception.
        assertEquals("", db.getMeasureName(12345));

        // Type 0 matches every measure type, so this search finds the row by name alone.
        Cursor row = db.searchMeasures(0, "Big meadow");
        assertTrue(row.moveToFirst());
        assertEquals(4, row.getInt(2));
        assertEquals("12.0", row.getString(4));
        assertEquals("99.0", row.getString(5));
        assertEquals("acre", row.getString(6));
        // The perimeter keeps the "141.4" written by save even though the edit carried "7.0", so
        // updateMeasure is expected to leave that column alone. Map type, zoom, value and unit do
        // change.
        assertEquals("141.4", row.getString(7));
        row.close();
        db.close();
    }

    @Test
    public void searchFiltersByTypeAndPartOfTheName() throws Exception {
        MeasureDatabase db = new MeasureDatabase(context);
        // Search needs no points, so an empty list is inserted.
        save(db, "North field", 1, points());
        save(db, "North road", 2, points());
        save(db, "South field", 1, points());

        // Type 1 with "North" leaves only North field: North road has type 2 and South field lacks
        // the text.
        assertEquals(1, count(db.searchMeasures(1, "North")));
        // The name matches on any part of its text, so "orth" finds North road.
        Cursor roads = db.searchMeasures(2, "orth");
        assertTrue(roads.moveToFirst());
        assertEquals("North road", roads.getString(1));
        assertEquals(1, roads.getCount());
        roads.close();
        assertEquals(2, count(db.searchMeasures(0, "North")));
        // An empty text matches every name, leaving only the type to filter.
        assertEquals(2, count(db.searchMeasures(1, "")));
        assertEquals(3, count(db.searchMeasures(0, "")));
        // An apostrophe in the text must not break the query; it simply matches nothing.
        assertEquals(0, count(db.searchMeasures(0, "O'Brien")));
        db.close();
    }

    @Test
    public void deleteRemovesTheMeasureWithItsPointsOnly() throws Exception {
        MeasureDatabase db = new MeasureDatabase(context);
        int gone = save(db, "Old", 1, points(1, 1, 0, 2, 2, 1, 3, 3, 0));
        int kept = save(db, "Kept", 2, points(4, 4, 0, 5, 5, 0));

        // Deleting one measure drops its row and points while the other measure's points stay
        // intact.
        db.deleteMeasure(gone);
        assertEquals("", db.getMeasureName(gone));
        assertEquals(0, count(db.getMeasurePoints(gone)));
        assertEquals(1, count(db.getAllMeasures()));
        assertEquals("4.0,4.0;5.0,5.0;", read(db.getMeasurePoints(kept)));

        db.deleteMeasure(kept);
        // With no rows left, getLastMeasureId gives -1.
        assertEquals(-1, db.getLastMeasureId());
        db.close();
    }
}
