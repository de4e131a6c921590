/*
 * Drives PolygonEditor and PolylineEditor on a MapController whose 1000 x 1000 px view has its
 * camera moved to 10, 20 at zoom 17. Each tap helper replays a finger down, a finger up and then
 * the single tap. Expected positions come from at, which projects a pixel through the map. Both
 * editors keep one list in which vertices and midpoints alternate. The polygon's list is closed by
 * a midpoint after its last vertex and the line's is not, so four area taps give eight entries and
 * three line taps give five. The tests check geometry against spherical formulas, midpoint
 * promotion and dragging, and vertex deletion.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The area and distance editors driven as MapGpsActivity drives them: the touch listener sends
 * down/move/up, the gesture detector's single tap goes to onMapTap, on a 1000 x 1000 px map.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasureEditorsTest {
    /**
     * Sphere radius in metres, the mean Earth radius that SphericalUtil also uses, so the formulas
     * below match assertNear's distances.
     */
    static final double R = 6371009;
    MapController map;
    /**
     * Counts onMeasureChanged calls from the editors; the tests only check that it is positive.
     */
    int changes;
    final MeasureChangeListener listener = new MeasureChangeListener() {
        @Override
        public void onMeasureChanged() {
            changes++;
        }
    };

    @Before
    public void setUp() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Gives the view the 1000 x 1000 size that the pixel positions of the taps refer to.
        view.layout(0, 0, 1000, 1000);
        map = new MapController(view);
        map.moveCamera(CameraUpdates.newLatLngZoom(new LatLng(10, 20), 17));
    }

    static MotionEvent event(int action, int x, int y) {
        // Down time, event time and meta state are 0; the tests vary only action and position.
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    LatLng at(int x, int y) {
        // Projects through the map's current projection, so expectations follow the camera set in
        // setUp.
        return map.getProjection().fromScreenLocation(new Point(x, y));
    }

    /**
     * The area editor takes the down in onMidpointTouch, the up in onTouchEnd and then onMapTap,
     * in that order. A further down on an already selected midpoint is what promotes it, which is
     * why the tests send one after a tap.
     */
    void tap(PolygonEditor area, int x, int y) {
        area.onMidpointTouch(event(MotionEvent.ACTION_DOWN, x, y));
        area.onTouchEnd(event(MotionEvent.ACTION_UP, x, y));
        area.onMapTap(event(MotionEvent.ACTION_DOWN, x, y));
    }

    /**
     * The line editor takes the down in onTouchDown, and its onTouchEnd takes no event.
     */
    void tap(PolylineEditor line, int x, int y) {
        line.onTouchDown(event(MotionEvent.ACTION_DOWN, x, y));
        line.onTouchEnd();
        line.onMapTap(event(MotionEvent.ACTION_DOWN, x, y));
    }

    /**
     * Even indices must be vertices and odd ones midpoints, a rule that holds for both closed and
     * open lists.
     */
    static void assertAlternates(java.util.List<MeasurePoint> points) {
        for (int i = 0; i < points.size(); i++)
            assertEquals("entry " + i, i % 2 == 1, points.get(i).isMidpoint);
    }

    static void assertNear(LatLng expected, LatLng actual) {
        // Two positions match when they lie within 1 cm of each other on the sphere.
        assertEquals(0, SphericalUtil.computeDistanceBetween(expected, actual), 0.01);
    }

    PolygonEditor square() {
        PolygonEditor area = new PolygonEditor(map, listener, RuntimeEnvironment.getApplication());
        tap(area, 300, 300);
        tap(area, 700, 300);
        // Two vertices are not yet an area; the third makes hasEnoughPoints true.
        assertFalse(area.hasEnoughPoints());
        tap(area, 700, 700);
        assertTrue(area.hasEnoughPoints());
        tap(area, 300, 700);
        return area;
    }

    PolylineEditor line() {
        PolylineEditor line = new PolylineEditor(map, listener);
        tap(line, 200, 500);
        // A line needs two vertices.
        assertFalse(line.hasEnoughPoints());
        tap(line, 500, 500);
        assertTrue(line.hasEnoughPoints());
        tap(line, 800, 500);
        return line;
    }

    @Test
    public void tapsMakeAClosedSquareWhoseAreaIsTheSpheres() {
        PolygonEditor area = square();
        // Four vertices and four midpoints, the last midpoint closing the ring from the fourth
        // vertex back to the first.
        assertEquals(8, area.getPoints().size());
        assertAlternates(area.getPoints());
        LatLng a = at(300, 300), c = at(700, 700);
        assertNear(a, area.getPoints().get(0).position);
        assertNear(area.midpoint(at(300, 700), a), area.getPoints().get(7).position);
        // a cell bounded by two meridians and two parallels: R^2 * dLng * (sin lat1 - sin lat2)
        double expected = R * R * Math.toRadians(c.longitude - a.longitude)
                * (Math.sin(Math.toRadians(a.latitude)) - Math.sin(Math.toRadians(c.latitude)));
        // Screen y grows southward, so a, on pixel row 300, has the larger latitude and the sine
        // difference is positive. The area must match within 1 square metre.
        assertEquals(expected, area.getPolygonArea(), 1.0);
        assertEquals(1, map.getPolygons().size());
        // The drawn polygon carries all eight entries, midpoints included.
        assertEquals(8, map.getPolygons().get(0).points.size());
        assertTrue(changes > 0);
    }

    @Test
    public void tapsMakeAnOpenLineWhoseLengthIsTheSpheres() {
        PolylineEditor line = line();
        // Three vertices and two midpoints, with no closing midpoint for an open line.
        assertEquals(5, line.getPoints().size());
        assertAlternates(line.getPoints());
        assertNear(at(800, 500), line.getPoints().get(4).position);
        double expected = 0;
        // The three ends share pixel row 500, which the formula below treats as one parallel.
        LatLng[] ends = {at(200, 500), at(500, 500), at(800, 500)};
        for (int i = 1; i < 3; i++) {
            // along one parallel: 2R asin(cos lat * sin(dLng / 2))
            double dLng = Math.toRadians(ends[i].longitude - ends[i - 1].longitude);
            expected += 2 * R * Math.asin(Math.cos(Math.toRadians(ends[i].latitude)) * Math.sin(dLng / 2));
        }
        // Only the vertices enter the sum, and the length must match within 1 mm.
        assertEquals(expected, line.getDistance(), 0.001);
        assertEquals(1, map.getPolylines().size());
        assertEquals(5, map.getPolylines().get(0).points.size());
        // Every vertex and every midpoint has its own marker, giving five.
        assertEquals(5, map.getMarkers().size());
    }

    @Test
    public void tappedMidpointBecomesAVertexAndDraggingMovesItsMidpoints() {
        PolygonEditor area = square();
        LatLng mid = area.getPoints().get(1).position;
        // The first edge's midpoint lies at 500, 300, so a tap 10 px away still selects it.
        tap(area, 500, 290); // selects the midpoint between the first two vertices
        // This down promotes the selected midpoint. The list grows from 8 to 10, the old midpoint
        // becomes the vertex at index 2, and new midpoints appear at 1 and 3.
        area.onMidpointTouch(event(MotionEvent.ACTION_DOWN, 500, 310));
        assertEquals(10, area.getPoints().size());
        assertAlternates(area.getPoints());
        assertNear(mid, area.getPoints().get(2).position);
        area.onTouchMove(event(MotionEvent.ACTION_MOVE, 560, 460));
        // the point sits 50 px left of and 100 px above the finger
        assertNear(at(510, 360), area.getPoints().get(2).position);
        // Both neighbouring midpoints are recomputed from the moved vertex and the corners at 300,
        // 300 and 700, 300.
        assertNear(area.midpoint(at(300, 300), at(510, 360)), area.getPoints().get(1).position);
        assertNear(area.midpoint(at(510, 360), at(700, 300)), area.getPoints().get(3).position);

        PolylineEditor line = line();
        mid = line.getPoints().get(1).position;
        // Selects the midpoint at 350, 500 between the first two vertices.
        tap(line, 350, 510);
        line.onTouchDown(event(MotionEvent.ACTION_DOWN, 350, 510));
        assertEquals(7, line.getPoints().size());
        assertAlternates(line.getPoints());
        assertNear(mid, line.getPoints().get(2).position);
        // A finger at 400, 700 puts the vertex at 350, 600, the same 50 px left and 100 px up
        // offset as in the area editor.
        line.onTouchMove(event(MotionEvent.ACTION_MOVE, 400, 700));
        line.onTouchEnd();
        assertNear(at(350, 600), line.getPoints().get(2).position);
        assertNear(line.midpoint(at(200, 500), at(350, 600)), line.getPoints().get(1).position);
        assertNear(line.midpoint(at(350, 600), at(500, 500)), line.getPoints().get(3).position);
    }

    @Test
    public void deleteRemovesTheSelectedVertexAndRejoinsItsNeighbours() {
        PolygonEditor area = square();
        // A tap 10 px outside the corner still selects that vertex.
        tap(area, 290, 290); // outside the square, next to the first vertex
        assertTrue(area.deletePoint());
        assertEquals(6, area.getPoints().size());
        assertAlternates(area.getPoints());
        // Removing vertex 0 together with its two midpoints leaves 700, 300 first and a new
        // closing midpoint from 300, 700.
        assertNear(at(700, 300), area.getPoints().get(0).position);
        assertNear(area.midpoint(at(300, 700), at(700, 300)), area.getPoints().get(5).position);
        // The delete cleared the selection, so a second delete finds nothing and returns false.
        assertFalse(area.deletePoint());
        tap(area, 710, 710); // the middle vertex of the three left
        assertTrue(area.deletePoint());
        // With two vertices left, only one midpoint joins them, giving three entries, not four.
        assertEquals(3, area.getPoints().size());
        assertAlternates(area.getPoints());
        assertNear(area.midpoint(at(300, 700), at(700, 300)), area.getPoints().get(1).position);

        // Clears the polygon's drawings so the marker count below sees only the line.
        map.clear();
        PolylineEditor line = line();
        tap(line, 500, 510); // the middle vertex
        assertTrue(line.deletePoint());
        assertEquals(3, line.getPoints().size());
        // The middle vertex and both of its midpoints give way to one midpoint between the two
        // ends.
        assertNear(line.midpoint(at(200, 500), at(800, 500)), line.getPoints().get(1).position);
        tap(line, 800, 510); // the last vertex
        assertTrue(line.deletePoint());
        // Deleting the last vertex also drops its midpoint, leaving one vertex and one marker.
        assertEquals(1, line.getPoints().size());
        assertFalse(line.hasEnoughPoints());
        assertEquals(1, map.getMarkers().size());
        // With nothing selected, deletePoint returns false.
        assertFalse(line.deletePoint());
    }
}
