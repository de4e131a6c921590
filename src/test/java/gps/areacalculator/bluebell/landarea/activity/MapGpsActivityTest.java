/*
 * Drives the land-area map activity end to end under Robolectric. It feeds synthetic touch events
 * to the map fragment's view and reads results from the MapController, the on-screen text and
 * MeasureDatabase. Each test starts the activity, idles the looper so the map is ready, and pins
 * the camera on HOME at zoom 17, so that screen pixels convert to repeatable coordinates through
 * the map projection. Helpers wrap taps, drags, toolbar items, drawer rows and activity results,
 * and each one ends with a timed idle so delayed handlers run. Expected areas and lengths are
 * computed with SphericalUtil from the same projected points, and compared with a relative
 * tolerance.
 */
package gps.areacalculator.bluebell.landarea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import gps.areacalculator.bluebell.R;
import unnamed.CameraUpdates;
import unnamed.DrawerFragment;
import unnamed.MapController;
import unnamed.MeasureDatabase;
import unnamed.MeasurePoint;
import unnamed.MeasureRecord;

/** The area calculator's jobs, driven as a user drives them: map touches, toolbar, drawer, FAB, dialogs and returned results. */
@RunWith(RobolectricTestRunner.class)
public class MapGpsActivityTest {
	/**
	 * The camera target in every test. SQUARE's first corner lies on it.
	 */
	private static final LatLng HOME = new LatLng(48.0, 2.0);
	private final Application app = RuntimeEnvironment.getApplication();
	private ActivityController<MapGpsActivity> controller;
	private MapGpsActivity activity;
	/**
	 * Read from the activity's private map field, so the tests use the same controller the screen
	 * draws on.
	 */
	private MapController map;
	/**
	 * The fragment's view is the touch target, so taps pass through whatever touch handling the
	 * screen has installed on it.
	 */
	private View mapView;

	private void start() {
		controller = Robolectric.buildActivity(MapGpsActivity.class).setup();
		activity = controller.get();
		// Runs the queued startup work so the map field is set before it is read.
		idle(0);
		map = ReflectionHelpers.getField(activity, "map");
		// With the camera fixed, a given pixel always projects to the same coordinates, so tap
		// positions are repeatable.
		map.moveCamera(CameraUpdates.newLatLngZoom(HOME, 17));
		mapView = activity.getSupportFragmentManager().findFragmentById(R.id.map).getView();
		shadowOf(activity).clearNextStartedActivities(); // the location permission request of onMapReady
	}

	private static void idle(long ms) {
		// Advances the paused main looper's clock by ms and runs every message that falls due by
		// then, delayed ones included.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private void touch(int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	/** A tap: down and up, then the wait after which the gesture detector confirms a single tap. */
	private LatLng tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(400);
		// Returns where the tap landed in map coordinates, so the expected area can be computed
		// from the same points the screen used.
		return map.getProjection().fromScreenLocation(new Point(x, y));
	}

	/**
	 * A single move event jumps straight to the target, and the wait afterwards lets any delayed
	 * gesture handling run.
	 */
	private void drag(int x, int y, int toX, int toY) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, toX, toY);
		touch(MotionEvent.ACTION_UP, toX, toY);
		idle(400);
	}

	private Point screen(LatLng latLng) {
		return map.getProjection().toScreenLocation(latLng);
	}

	private void menu(int id) {
		Toolbar toolbar = activity.findViewById(R.id.toolbar);
		// performIdentifierAction returns false when the toolbar menu has no item with this id, so
		// a missing item fails here instead of silently doing nothing.
		assertTrue(toolbar.getMenu().performIdentifierAction(id, 0));
		idle(200);
	}

	private void drawer(int position) {
		activity.onHamburgerr(null);
		// Idling commits the drawer fragment so it can be found by its tag. Its rows are then
		// addressed by child position.
		idle(0);
		DrawerFragment drawer = (DrawerFragment) activity.getSupportFragmentManager().findFragmentByTag(DrawerFragment.TAG);
		((ViewGroup) drawer.getView()).getChildAt(position).performClick();
		idle(200);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private double shownValue() {
		// The display text reads like "Area: 8250.5 m²", so the second space-separated token is
		// the number.
		return Double.parseDouble(text(R.id.tv_area_display).split(" ")[1]);
	}

	private static double area(LatLng... vertices) {
		// Spherical area in square metres, the unit the display shows unless another one is
		// chosen.
		return SphericalUtil.computeArea(Arrays.asList(vertices));
	}

	private static LatLng mid(LatLng a, LatLng b) {
		// The arithmetic mean of the coordinates. It is used both for stored midpoints and to find
		// a point inside SQUARE.
		return new LatLng((a.latitude + b.latitude) / 2, (a.longitude + b.longitude) / 2);
	}

	private static MeasurePoint point(LatLng position, boolean isMidpoint) {
		MeasurePoint point = new MeasurePoint();
		point.position = position;
		point.isMidpoint = isMidpoint;
		return point;
	}

	/** Stores a measure the way the screen does: a row, then vertex, midpoint, vertex... (closed for an area). */
	private int store(String name, int type, String value, LatLng... vertices) throws Exception {
		MeasureDatabase db = new MeasureDatabase(app);
		MeasureRecord measure = new MeasureRecord();
		measure.setName(name);
		measure.setMapType(1);
		measure.setMeasureType(type);
		measure.setValue(value);
		// Type 1 is an area stored in square meter. Any other type is a distance stored in meter.
		measure.setUnit(type == 1 ? "square meter" : "meter");
		measure.setPerimeter("0.0");
		measure.setZoom("17.0");
		db.insertMeasure(measure);
		int id = db.getLastMeasureId();
		ArrayList<MeasurePoint> points = new ArrayList<>();
		// Puts a midpoint before each vertex after the first. For SQUARE this gives v0 m01 v1 m12
		// v2 m23 v3, seven points.
		for (int i = 0; i < vertices.length; i++) {
			if (i > 0) points.add(point(mid(vertices[i - 1], vertices[i]), true));
			points.add(point(vertices[i], false));
		}
		// An area also closes back to its first vertex with one more midpoint, which brings SQUARE
		// to eight points.
		if (type == 1) points.add(point(mid(vertices[vertices.length - 1], vertices[0]), true));
		db.insertPoints(points, id);
		db.close();
		return id;
	}

	/**
	 * A square in degrees, 0.001° on each side, with its first corner at HOME. On the ground its
	 * east-west sides are shorter than its north-south ones, because a degree of longitude shrinks
	 * at latitude 48.
	 */
	private static final LatLng[] SQUARE = {new LatLng(48.0, 2.0), new LatLng(48.0, 2.001), new LatLng(48.001, 2.001), new LatLng(48.001, 2.0)};

	private Cursor rows() throws Exception {
		return new MeasureDatabase(app).getAllMeasures();
	}

	private int pointCount(int id) throws Exception {
		return new MeasureDatabase(app).getMeasurePoints(id).getCount();
	}

	private Intent startedForResult(Class<?> screen, int requestCode) {
		// Pops the next start-for-result and checks its screen and request code. In these tests,
		// 99 goes with the naming screen and 98 with the saved list.
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(screen.getName(), started.intent.getComponent().getClassName());
		assertEquals(requestCode, started.requestCode);
		return started.intent;
	}

	/**
	 * Always answers RESULT_OK, then idles so the activity's result handling and any redraw it
	 * posts can finish.
	 */
	private void answer(Intent request, Intent result) {
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
		idle(300);
	}

	@Test
	public void areaFromTappedPointsDragMidpointAndDelete() {
		start();
		// The area FAB starts the area tool and shows the delete-marker bar.
		activity.findViewById(R.id.fab_area).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_delete_marker).getVisibility());
		LatLng a = tap(60, 100), b = tap(300, 100);
		// With only two vertices, saving is refused with a toast and no naming screen is started.
		menu(R.id.action_save);
		assertEquals("Minimum three points require for save area...", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());

		LatLng c = tap(300, 340);
		assertTrue(text(R.id.tv_area_display).startsWith("Area: ") && text(R.id.tv_area_display).endsWith(" m²"));
		// The shown value is compared to the spherical area of the projected taps, within one part
		// in a million.
		assertEquals(area(a, b, c), shownValue(), 1e-6 * area(a, b, c));
		assertEquals(1, map.getPolygons().size());

		tap(310, 350); // selects the third vertex
		drag(300, 360, 360, 460); // the vertex follows 50 px left of and 100 px above the finger
		// The drag ends at (360, 460). Moving 50 px left and 100 px up from there puts the vertex
		// at (310, 360).
		LatLng moved = map.getProjection().fromScreenLocation(new Point(310, 360));
		assertEquals(area(a, b, moved), shownValue(), 1e-6 * area(a, b, moved));

		Point half = screen(activity.areaTool.getPoints().get(1).position); // midpoint of the first side
		// The midpoint turns into a vertex only after this tap and then a second down-up on the
		// same spot.
		tap(half.x, half.y - 10);
		touch(MotionEvent.ACTION_DOWN, half.x, half.y - 10); // the touched midpoint becomes a vertex
		touch(MotionEvent.ACTION_UP, half.x, half.y - 10);
		idle(400);
		// The midpoint at index 1 becomes a vertex with a new midpoint on each side: [v0, m, new,
		// m, v1, m, v2, m]. Six points become eight, and the new vertex sits at index 2.
		assertEquals(8, activity.areaTool.getPoints().size());
		assertEquals(false, activity.areaTool.getPoints().get(2).isMidpoint);

		activity.findViewById(R.id.ivbtn_delete_marker).performClick(); // the new vertex is the selected one
		// Deleting that vertex merges its two neighbouring midpoints into one. That brings the
		// count back to six and the area back to the triangle's.
		assertEquals(6, activity.areaTool.getPoints().size());
		assertEquals(area(a, b, moved), shownValue(), 1e-6 * area(a, b, moved));

		menu(R.id.action_close);
		// The negative button of the close dialog discards the drawing, clearing the tool and its
		// polygon.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(200);
		assertNull(activity.areaTool);
		assertEquals(0, map.getPolygons().size());
	}

	@Test
	public void distanceOfTappedPointsFromTheDrawer() {
		start();
		// Drawer row 3 starts the distance tool.
		drawer(3);
		LatLng a = tap(100, 100);
		menu(R.id.action_save);
		// A single point is not enough to save a distance.
		assertEquals("Minimum two points require for save distance...", ShadowToast.getTextOfLatestToast());
		LatLng b = tap(250, 300);
		double length = SphericalUtil.computeLength(Arrays.asList(a, b));
		assertTrue(text(R.id.tv_area_display).endsWith(" m"));
		// The length of the one segment between the projected taps, in metres.
		assertEquals(length, shownValue(), 1e-6 * length);
		assertEquals(1, map.getPolylines().size());
	}

	@Test
	public void savedAreaIsStoredWithItsPointsAndDrawn() throws Exception {
		start();
		activity.findViewById(R.id.fab_area).performClick();
		LatLng a = tap(100, 100), b = tap(220, 100), c = tap(220, 220);
		menu(R.id.action_close);
		// Closing with unsaved points and choosing the positive button starts the naming screen
		// with request code 99.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(200);
		Intent request = startedForResult(BlueBell_SaveMeasureActivity.class, 99);
		// A canceled naming result leaves the editor and its six points as they were.
		shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
		idle(300);
		assertEquals(6, activity.areaTool.getPoints().size());
		menu(R.id.action_save);
		request = startedForResult(BlueBell_SaveMeasureActivity.class, 99);
		// A new measure is marked by the String "-1", which matches the naming screen's
		// new-measure case.
		assertEquals("-1", request.getStringExtra("measureid"));
		answer(request, new Intent().putExtra("measurename", "Field"));

		Cursor rows = rows();
		assertEquals(1, rows.getCount());
		rows.moveToFirst();
		assertEquals("Field", rows.getString(rows.getColumnIndex("measurename")));
		assertEquals(1, rows.getInt(rows.getColumnIndex("measuretype")));
		assertEquals("square meter", rows.getString(rows.getColumnIndex("unittype")));
		// The value is stored as text and holds the computed area in square metres.
		assertEquals(area(a, b, c), Double.parseDouble(rows.getString(rows.getColumnIndex("units"))), 1e-6 * area(a, b, c));
		// Column 0 is read as the measure id. Three vertices and three midpoints are stored for
		// it.
		assertEquals(6, pointCount(rows.getInt(0)));
		assertEquals(1, map.getPolygons().size()); // the saved shape, drawn after the editor is gone
		assertEquals(0, map.getMarkers().size());
		assertNull(activity.areaTool);
	}

	@Test
	public void savedMeasureOpensFromTheListAndByTappingItsShape() throws Exception {
		int id = store("Meadow", 1, "8250.5", SQUARE);
		store("Track", 2, "120.0", new LatLng(47.99, 2.0), new LatLng(47.99, 2.001));
		start();
		// Averaging opposite corners gives SQUARE's centre, which lies inside the drawn polygon.
		Point inside = screen(mid(SQUARE[0], SQUARE[2]));
		touch(MotionEvent.ACTION_DOWN, inside.x, inside.y);
		touch(MotionEvent.ACTION_UP, inside.x, inside.y);
		idle(400);
		assertEquals("Meadow", text(R.id.tv_measure_name));
		// The shown value is the stored text 8250.5, not an area recomputed from the points.
		assertEquals("Area: 8250.5 m²", text(R.id.tv_area_display));

		// Longitude 1.998 lies west of SQUARE, and Track lies further south, so this tap hits no
		// shape and the result panel hides.
		Point outside = screen(new LatLng(48.0005, 1.998));
		touch(MotionEvent.ACTION_DOWN, outside.x, outside.y);
		touch(MotionEvent.ACTION_UP, outside.x, outside.y);
		idle(400);
		assertEquals(View.GONE, activity.findViewById(R.id.ll_show_area).getVisibility());

		// Moving the camera far away first shows that picking the measure recentres the map on its
		// first vertex at zoom 17.
		map.moveCamera(CameraUpdates.newLatLngZoom(new LatLng(10, 10), 5));
		drawer(2);
		// Drawer row 2 opens the saved list for a result with request code 98.
		Intent request = startedForResult(BlueBell_SavedMeasureListActivity.class, 98);
		answer(request, new Intent().putExtra("measureid", id));
		assertEquals(SQUARE[0].latitude, map.getCameraPosition().target.latitude, 1e-9);
		assertEquals(SQUARE[0].longitude, map.getCameraPosition().target.longitude, 1e-9);
		assertEquals(17f, map.getCameraPosition().zoom, 0);
		assertEquals("Meadow", text(R.id.tv_measure_name));
		// selectedMeasureId is read directly from the activity's field.
		assertEquals(id, activity.selectedMeasureId);
	}

	/** Picks a stored measure from the list, as the list screen hands it back. */
	private void pick(int id) {
		drawer(2);
		answer(startedForResult(BlueBell_SavedMeasureListActivity.class, 98), new Intent().putExtra("measureid", id));
	}

	@Test
	public void editPointsRenameAndDeleteAfterYes() throws Exception {
		int id = store("Meadow", 1, "8250.5", SQUARE);
		start();
		pick(id);
		menu(R.id.action_edit);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // "Edit measure"
		idle(200);
		// Editing loads all eight stored points, vertices and midpoints alike.
		assertEquals(8, activity.areaTool.getPoints().size());
		Point corner = screen(SQUARE[3]);
		tap(corner.x - 10, corner.y - 10); // selects the fourth vertex
		activity.findViewById(R.id.ivbtn_delete_marker).performClick();
		// Saving the edit rewrites the points: three vertices and three midpoints, six rows in
		// all.
		menu(R.id.action_edit_save);
		assertEquals(6, pointCount(id));
		Cursor rows = rows();
		rows.moveToFirst();
		// The stored value becomes the recomputed triangle area, checked to within 1 m².
		assertEquals(area(SQUARE[0], SQUARE[1], SQUARE[2]), Double.parseDouble(rows.getString(rows.getColumnIndex("units"))), 1.0);
		pick(id); // the saved measure is drawn again once it is no longer being edited
		// Turning the area layer off and on redraws the saved areas, and exactly one polygon must
		// appear, so the measure is not drawn twice.
		menu(R.id.action_area);
		menu(R.id.action_area);
		assertEquals(1, map.getPolygons().size());

		pick(id);
		menu(R.id.action_edit);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // "Edit measure information"
		Intent request = startedForResult(BlueBell_SaveMeasureActivity.class, 99);
		assertEquals(id, request.getIntExtra("measureid", -1));
		// The rename result carries the id back, so the existing row is renamed instead of a new
		// one being stored.
		answer(request, new Intent().putExtra("measurename", "Orchard").putExtra("measureid", id));
		assertEquals("Orchard", new MeasureDatabase(app).getMeasureName(id));

		pick(id);
		menu(R.id.action_delete);
		// Delete asks for confirmation first. Only the positive button removes the row, its points
		// and its polygon.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(300);
		assertEquals(0, rows().getCount());
		assertEquals(0, pointCount(id));
		assertEquals(0, map.getPolygons().size());
		// A new distance drawn afterwards shows no name label, so the deleted measure is no longer
		// selected.
		activity.findViewById(R.id.fab_distance).performClick();
		tap(100, 100);
		tap(250, 300);
		assertEquals(View.GONE, activity.findViewById(R.id.tv_measure_name).getVisibility());
	}

	/** Chooses each unit in the unit dialog and checks the value shown, from metres or square metres. */
	private void checkUnits(double meters, String[] suffixes, double[] factors) {
		for (int i = 0; i < suffixes.length; i++) {
			// The edit-measure button opens a support-library list dialog of units. Item i is
			// chosen by position, so suffixes and factors must follow the dialog's order.
			activity.findViewById(R.id.ivbtn_edit_measure).performClick();
			android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
			dialog.getListView().performItemClick(null, i, i);
			idle(0);
			assertTrue(text(R.id.tv_area_display), text(R.id.tv_area_display).endsWith(" " + suffixes[i]));
			// The expected value is the metric value divided by the unit's size. For example,
			// 8250.5 m² in hectares is 8250.5 / 1e4 = 0.82505.
			assertEquals(meters / factors[i], shownValue(), 1e-6 * meters / factors[i]);
		}
	}

	@Test
	public void unitDialogConvertsTheShownValueAndSettingsOpen() throws Exception {
		int id = store("Meadow", 1, "8250.5", SQUARE);
		start();
		activity.findViewById(R.id.fab_area).performClick();
		LatLng a = tap(100, 100), b = tap(220, 100), c = tap(220, 220);
		// Area units in dialog order, each paired with its size in square metres. For example, an
		// acre is 4046.8564224 m².
		checkUnits(area(a, b, c), new String[]{"ha", "ac", "m²", "km²", "ft²", "yd²", "mi²"},
				new double[]{1e4, 4046.8564224, 1, 1e6, 0.09290304, 0.83612736, 2589988.110336});
		activity.onBackPressed();
		drawer(3);
		LatLng d = tap(100, 100), e = tap(250, 300);
		checkUnits(SphericalUtil.computeLength(Arrays.asList(d, e)), new String[]{"m", "km", "ft", "yd", "mi"},
				new double[]{1, 1000, 0.3048, 0.9144, 1609.344});

		activity.onBackPressed();
		// Drawer row 5 starts the settings screen with a plain start, not for a result.
		drawer(5);
		Intent settings = shadowOf(activity).getNextStartedActivity();
		assertEquals(BlueBell_SettingActivity.class.getName(), settings.getComponent().getClassName());

		pick(id); // a saved area's unit is changed from its result panel
		// For a saved measure the unit button sits on its result panel, and conversion starts from
		// the stored 8250.5 rather than from the geometry.
		assertTrue(activity.findViewById(R.id.ivbtn_edit_measure).isShown());
		checkUnits(8250.5, new String[]{"ha", "ac"}, new double[]{1e4, 4046.8564224});
	}

	/**
	 * Menu titles carry their colour in a ForegroundColorSpan, and the first span's colour is
	 * returned.
	 */
	private int titleColor(int id) {
		Toolbar toolbar = activity.findViewById(R.id.toolbar);
		SpannableString title = (SpannableString) toolbar.getMenu().findItem(id).getTitle();
		return title.getSpans(0, title.length(), ForegroundColorSpan.class)[0].getForegroundColor();
	}

	@Test
	public void mapTypesAndLayerToggles() throws Exception {
		store("Meadow", 1, "8250.5", SQUARE);
		store("Track", 2, "120.0", new LatLng(47.99, 2.0), new LatLng(47.99, 2.001));
		start();
		idle(200);
		assertEquals(4, map.getMapType());
		// The items are listed in map-type order, so item k must set type k + 1.
		int[] items = {R.id.action_normalmap, R.id.action_satelitemap, R.id.action_terrianmap, R.id.action_hybridmap};
		int primary = app.getResources().getColor(R.color.colorPrimary);
		for (int type = 1; type <= 4; type++) {
			menu(items[type - 1]);
			assertEquals(type, map.getMapType());
			for (int i = 0; i < 4; i++) {
				// Only the chosen type's title is in the primary colour. The others are opaque
				// black.
				assertEquals(i == type - 1 ? primary : 0xFF000000, titleColor(items[i]));
			}
		}
		// The stored area draws one polygon, and the stored distance draws one polyline.
		assertEquals(1, map.getPolygons().size());
		assertEquals(1, map.getPolylines().size());
		// action_area and action_distance toggle their layers separately, so hiding the areas
		// leaves the polyline in place.
		menu(R.id.action_area);
		assertEquals(0, map.getPolygons().size());
		assertEquals(1, map.getPolylines().size());
		menu(R.id.action_distance);
		assertEquals(0, map.getPolylines().size());
		menu(R.id.action_area);
		assertEquals(1, map.getPolygons().size());
		Toolbar toolbar = activity.findViewById(R.id.toolbar);
		// The area item has an icon while areas are shown. The distance item has none while
		// distances are hidden.
		assertNotNull(toolbar.getMenu().findItem(R.id.action_area).getIcon());
		assertNull(toolbar.getMenu().findItem(R.id.action_distance).getIcon());
	}

	@Test
	public void pickedPlaceMovesTheCamera() {
		start();
		// The search item starts a picker for a result. The returned latitude and longitude become
		// the camera target at zoom 17.
		menu(R.id.action_map_search);
		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		answer(request, new Intent().putExtra("name", "Lyon").putExtra("latitude", 45.76).putExtra("longitude", 4.84));
		assertEquals(45.76, map.getCameraPosition().target.latitude, 1e-9);
		assertEquals(4.84, map.getCameraPosition().target.longitude, 1e-9);
		assertEquals(17f, map.getCameraPosition().zoom, 0);
	}

	@Test
	public void locationButtonWithAFixWithoutPermissionAndWithNone() {
		start();
		// Without the fine-location permission, the button only requests it.
		activity.findViewById(R.id.btn_location).performClick();
		assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
				.contains(Manifest.permission.ACCESS_FINE_LOCATION));

		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager locations = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
		// Even with both providers enabled, a tap with no last known fix shows the enable-GPS
		// dialog. Its positive button opens the location source settings.
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		shadowOf(activity).clearNextStartedActivities();
		activity.findViewById(R.id.btn_location).performClick();
		AlertDialog gps = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Your GPS seems to be disabled, do you want to enable it?", shadowOf(gps).getMessage().toString());
		gps.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(51.5);
		fix.setLongitude(-0.12);
		// The network fix is stamped with the current time before it is set as the last known
		// location.
		fix.setTime(System.currentTimeMillis());
		shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
		activity.findViewById(R.id.btn_location).performClick();
		assertEquals(51.5, map.getCameraPosition().target.latitude, 1e-9);
		assertEquals(-0.12, map.getCameraPosition().target.longitude, 1e-9);
		assertEquals(17f, map.getCameraPosition().zoom, 0);
		assertEquals(2, shadowOf(locations).getLocationUpdateListeners().size()); // network, and GPS from the call without a fix
		// Destroying the activity removes both location listeners.
		controller.pause().stop().destroy();
		assertEquals(0, shadowOf(locations).getLocationUpdateListeners().size());
	}
}
