/*
 * Stores an area and a line with MeasureDatabase, loads them into AppData.measures with
 * MeasureLoader, and checks which measure findMeasureAt reports under a coordinate at a given
 * zoom. A hit returns the measure's id and sets AppData.selectedMeasure, and a miss returns -1.
 * Near the line the hit distance is counted in screen pixels, so in metres it shrinks as the zoom
 * grows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Saved measures come back from the database in stored order and are found under a touch. */
@RunWith(RobolectricTestRunner.class)
public class MeasureLoaderTest {
    static final double R = 6371009;

    /**
     * Marks odd indices as midpoints, so the arguments must alternate vertex, midpoint, vertex.
     */
    static int save(MeasureDatabase db, int type, LatLng... latLngs) {
        MeasureRecord measure = new MeasureRecord();
        measure.setName("m" + type);
        measure.setMeasureType(type);
        measure.setValue("1");
        measure.setZoom("17.0");
        db.insertMeasure(measure);
        int id = db.getLastMeasureId();
        ArrayList<MeasurePoint> points = new ArrayList<>();
        for (int i = 0; i < latLngs.length; i++) {
            MeasurePoint point = new MeasurePoint();
            point.position = latLngs[i];
            point.isMidpoint = i % 2 == 1;
            points.add(point);
        }
        db.insertPoints(points, id);
        return id;
    }

    /** A point this many screen pixels at the given zoom north of the line along latitude 1. */
    static LatLng northOfLine(double pixels, float zoom) {
        // Metres per pixel on 256 px Web Mercator tiles at latitude 1. At zoom 17 this is about
        // 1.19 m, so 10 px is about 11.9 m and 40 px about 47.7 m.
        double metersPerPixel = 2 * Math.PI * R * Math.cos(Math.toRadians(1)) / (256 * Math.pow(2, zoom));
        // Longitude 1.005 is the line's middle point; dividing the metres by R turns them into
        // radians of latitude.
        return new LatLng(1 + Math.toDegrees(pixels * metersPerPixel / R), 1.005);
    }

    @Test
    public void loadsMeasuresAndFindsTheOneUnderAPoint() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MeasureDatabase db = new MeasureDatabase(context);
        List<LatLng> square = Arrays.asList(new LatLng(0, 0), new LatLng(0, 0.005), new LatLng(0, 0.01),
                new LatLng(0.005, 0.01), new LatLng(0.01, 0.01), new LatLng(0.01, 0.005),
                new LatLng(0.01, 0), new LatLng(0.005, 0));
        int areaId = save(db, 1, square.toArray(new LatLng[0]));
        int lineId = save(db, 2, new LatLng(1, 1), new LatLng(1, 1.005), new LatLng(1, 1.01));
        db.close();

        MeasureLoader.loadMeasures(context);
        // Both measures come back in the order they were stored.
        assertEquals(2, AppData.measures.size());
        // The loaded points keep all eight stored positions, midpoints included.
        assertEquals(square, AppData.measures.get(0).points);
        assertEquals(2, AppData.measures.get(1).measureType);

        assertEquals(areaId, MeasureLoader.findMeasureAt(new LatLng(0.004, 0.006), 17));
        assertSame(AppData.measures.get(0), AppData.selectedMeasure);
        // Latitude 0.02 lies 0.01 degrees north of the square's top edge.
        assertEquals(-1, MeasureLoader.findMeasureAt(new LatLng(0.02, 0.006), 17));

        assertEquals(lineId, MeasureLoader.findMeasureAt(northOfLine(10, 17), 17));
        assertSame(AppData.measures.get(1), AppData.selectedMeasure);
        // 40 px away misses at zoom 17 while 10 px hits, so the hit radius lies between the two.
        assertEquals(-1, MeasureLoader.findMeasureAt(northOfLine(40, 17), 17));
        // zoomed out, the same distance is only 10 pixels
        assertEquals(lineId, MeasureLoader.findMeasureAt(northOfLine(40, 17), 15));
    }
}
