/*
 * Drives MapsActivity under Robolectric the way a user would, then checks the texts, dialogs,
 * started intents, map polygons and stored measures that result. Each test first calls start,
 * which grants location permission, optionally plants a last known network location, registers an
 * accelerometer and a magnetometer, builds the activity and captures its map controller through
 * getMapAsync. The helpers touch, tap, at, shown, toolbarItem and chooseUnit all read the
 * activity, mapView or map fields that start fills, so they work only after it. The @Before and
 * @After pair starts a local MapsWebServiceStub, points the static AdConfig.mapsApiUrl at its base
 * URL and puts the previous URL back afterwards. Instead of sleeping, the helpers advance the
 * paused main looper by fixed amounts of virtual time so that posted work and gesture timeouts
 * run.
 */
package gps.areacalculator.bluebell.landarea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import gps.areacalculator.bluebell.R;
import gps.areacalculator.bluebell.compass.homescreen.BlueBell_AddressGpsActivity;
import unnamed.AdConfig;
import unnamed.AppData;
import unnamed.CameraUpdates;
import unnamed.LocationInfo;
import unnamed.MapController;
import unnamed.MapReadyListener;
import unnamed.MapsWebServiceStub;
import unnamed.MeasureDatabase;
import unnamed.MeasurePoint;
import unnamed.MeasureRecord;

/**
 * The GPS calculator as a user drives it: touches on the map fragment's view, the FAB, toolbar
 * items, its dialogs, the compass sensors and the address from the web-service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    /**
     * Fixed last known location used by most tests; storedArea builds its square around it, and
     * the first test expects it shown as "48.85840 N, 2.29450 E".
     */
    static final LatLng FIX = new LatLng(48.8584, 2.2945);
    final Context app = RuntimeEnvironment.getApplication();
    MapsWebServiceStub server;
    String savedUrl;
    ActivityController<MapsActivity> controller;
    MapsActivity activity;
    /**
     * Set only inside the getMapAsync callback in start, so it stays null until that callback has
     * run.
     */
    MapController map;
    /**
     * Root view of the map fragment; every touch goes here, and at() builds its own controller on
     * this view's first child.
     */
    ViewGroup mapView;

    @Before
    public void startServer() throws Exception {
        server = new MapsWebServiceStub(0);
        server.start();
        savedUrl = AdConfig.mapsApiUrl;
        // Runs in @Before, so the URL is already replaced when start builds the activity.
        AdConfig.mapsApiUrl = server.getBaseUrl();
    }

    @After
    public void stopServer() {
        AdConfig.mapsApiUrl = savedUrl;
        server.stop();
    }

    /** Opens the screen with location permission and, when fix is given, a last known location. */
    void start(LatLng fix) {
        // Granted on the application before the activity exists, so the permission is in place
        // when setup() runs the lifecycle.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With null, no provider is enabled and no location is planted, which
        // locationButtonWithoutAFixAsksToEnableGps relies on.
        if (fix != null) {
            Location location = new Location(LocationManager.NETWORK_PROVIDER);
            location.setLatitude(fix.latitude);
            location.setLongitude(fix.longitude);
            LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
        }
        // Both sensor types are added before the activity is built, so they already exist when its
        // lifecycle runs.
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        // setup() takes the activity through create, start, resume and visible in one call.
        controller = Robolectric.buildActivity(MapsActivity.class).setup();
        activity = controller.get();
        SupportMapFragment fragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
        mapView = (ViewGroup) fragment.getView();
        fragment.getMapAsync(new MapReadyListener() {
            @Override
            public void onMapReady(MapController m) {
                map = m;
            }
        });
        // Lets 200 ms of virtual time pass so that work posted during setup runs before the test
        // continues.
        idle(200);
    }

    /**
     * idleFor moves the main looper's clock forward and runs every task that falls due within that
     * time.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now and metaState is 0; events go straight to mapView,
        // so x and y are pixels of the map view.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A tap: the gesture detector confirms it once the double-tap time has passed. */
    void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        idle(400);
    }

    /** Where the screen's camera puts a pixel of the map view. */
    LatLng at(int x, int y) {
        // A second controller on the same view, moved to the live camera's target and zoom, yields
        // a projection for test-side distances; tilt and bearing are not copied.
        MapController ref = new MapController(mapView.getChildAt(0));
        ref.moveCamera(CameraUpdates.newLatLngZoom(map.getCameraPosition().target, map.getCameraPosition().zoom));
        return ref.getProjection().fromScreenLocation(new Point(x, y));
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The number in the measure text, which must read prefix N suffix. */
    double shown(String prefix, String suffix) {
        // Pattern.quote makes the prefix and suffix literal and matches() needs the whole text, so
        // "Distance: 1.2 km" fails against suffix " m"; "Area: 1.23455 ha" with "Area: " and " ha"
        // yields 1.23455.
        Matcher m = Pattern.compile(Pattern.quote(prefix) + "(\\S+)" + Pattern.quote(suffix)).matcher(text(R.id.tv_area_display));
        assertTrue(text(R.id.tv_area_display), m.matches());
        // Throws if the captured token is not a plain number, for example one written with a
        // grouping comma.
        return Double.parseDouble(m.group(1));
    }

    void toolbarItem(int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        // performIdentifierAction runs the item's action as if it had been picked; the 10 ms idle
        // lets work it posts run.
        idle(10);
    }

    /** Picks an entry of the unit dialog opened by the edit-units button; returns the one checked before. */
    int chooseUnit(int position) {
        activity.findViewById(R.id.ivbtn_edit_measure).performClick();
        // The dialog is the support-library AlertDialog, hence the cast to that class rather than
        // android.app.AlertDialog.
        ListView list = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Read before the click, so the return value is the selection the dialog opened with.
        int checked = list.getCheckedItemPosition();
        list.performItemClick(null, position, position);
        return checked;
    }

    /** A saved area, a square of about 220 x 150 m around FIX, worth 12345.5 m². */
    void storedArea() throws Exception {
        // Tests call this before start, so the measure is already in the database when the
        // activity opens.
        MeasureDatabase db = new MeasureDatabase(app);
        MeasureRecord record = new MeasureRecord();
        record.setName("Meadow");
        record.setMeasureType(1);
        // Stored as a string and independent of the corners; the area test expects exactly this
        // figure, not one computed from the points.
        record.setValue("12345.5");
        record.setZoom("17.0");
        db.insertMeasure(record);
        // The new record's id is what ties the points inserted below to it.
        int id = db.getLastMeasureId();
        ArrayList<MeasurePoint> points = new ArrayList<MeasurePoint>();
        // Walks the corners in order without crossing; ±0.001° gives about 222 m of latitude and,
        // at cos 48.86° ≈ 0.66, about 146 m of longitude.
        double[][] corners = {{-1, -1}, {-1, 1}, {1, 1}, {1, -1}};
        for (double[] c : corners) {
            MeasurePoint p = new MeasurePoint();
            p.position = new LatLng(FIX.latitude + c[0] * 0.001, FIX.longitude + c[1] * 0.001);
            points.add(p);
        }
        db.insertPoints(points, id);
        db.close();
    }

    @Test
    public void overlayFollowsTheSensorsAndTheAddressOpensLocationInfo() throws Exception {
        start(FIX);
        // Waits at most 200 rounds while the text still reads "Wait...": the real 20 ms sleep
        // gives other threads time, and the idle runs whatever they posted.
        for (int i = 0; i < 200 && text(R.id.home__tv_location).equals("Wait..."); i++) {
            Thread.sleep(20);
            idle(10);
        }
        // Also fails when the loop ran out before the address arrived.
        assertEquals("48.85840 N, 2.29450 E", text(R.id.home__tv_location));

        ShadowSensorManager sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
        // Fresh sensors of the registered types only stamp the events sent to the shadow's
        // listeners.
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(acc, new float[]{0, 0, 9.81f}).build());
        assertNotNull("the level bubble moves", activity.findViewById(R.id.bubble).getAnimation());
        // Field (-30, 0, -40) has magnitude √(900+1600) = 50, shown as "50μT" with heading 90°E.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(mag, new float[]{-30, 0, -40}).build());
        assertEquals("90°E", text(R.id.home__tv_c));
        assertEquals("50μT", text(R.id.home__tv_magnetic));
        // Field (30, 0, -60) has magnitude √4500 ≈ 67.08, shown as "67μT", so the display keeps
        // whole microtesla only.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(mag, new float[]{30, 0, -60}).build());
        assertEquals("270°W", text(R.id.home__tv_c));
        assertEquals("67μT", text(R.id.home__tv_magnetic));

        activity.findViewById(R.id.home__tv_location).performClick();
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(BlueBell_AddressGpsActivity.class.getName(), info.getComponent().getClassName());
        // The extra under "MY_LOCATION" carries the exact coordinates, and its address is the same
        // formatted string.
        LocationInfo location = (LocationInfo) info.getSerializableExtra("MY_LOCATION");
        assertEquals(FIX.latitude, location.getLatitude(), 0);
        assertEquals(FIX.longitude, location.getLongitude(), 0);
        assertEquals("48.85840 N, 2.29450 E", location.getAddress());

        // The activity itself is the sensor listener: pause and stop remove it, and start and
        // resume add it back.
        controller.pause().stop();
        assertFalse(sensors.hasListener(activity));
        controller.start().resume();
        assertTrue(sensors.hasListener(activity));
    }

    @Test
    public void fabDistanceMeasuresTheTappedLine() {
        start(FIX);
        activity.findViewById(R.id.fab_distance).performClick();
        // Distance mode shows the delete-marker bar at once, before any point exists.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_delete_marker).getVisibility());
        tap(100, 300);
        toolbarItem(R.id.action_save);
        // Saving with a single point shows a toast and does not leave the drawing mode; the next
        // tap still extends the line.
        assertEquals("Minimum two points require for save distance...", ShadowToast.getTextOfLatestToast());
        tap(250, 200);
        double expected = SphericalUtil.computeDistanceBetween(at(100, 300), at(250, 200));
        // A tolerance of 1e-6 m means the text must carry nearly full double precision; a value
        // rounded to 2 decimals could be off by 0.005.
        assertEquals(expected, shown("Distance: ", " m"), 1e-6);
    }

    @Test
    public void unitDialogReshowsTheLineInTheChosenUnit() {
        start(FIX);
        activity.findViewById(R.id.fab_distance).performClick();
        tap(100, 300);
        tap(300, 300);
        double meters = shown("Distance: ", " m");

        // The dialog opened checked at 0 while the text read in m; entry 1 shows the same line
        // divided by 1000, in km.
        assertEquals(0, chooseUnit(1));
        assertEquals(meters / 1000, shown("Distance: ", " km"), 1e-9);
        // The dialog now reopens checked at 1, and entry 4 gives the miles figure, meters /
        // 1609.344.
        assertEquals(1, chooseUnit(4));
        assertEquals(meters / 1609.344, shown("Distance: ", " mi"), 1e-9);
    }

    @Test
    public void unitDialogConvertsTheStoredValueOfTheSelectedArea() throws Exception {
        storedArea();
        start(FIX);
        // A single down event at the map view's centre is enough to select the stored square.
        touch(MotionEvent.ACTION_DOWN, mapView.getWidth() / 2, mapView.getHeight() / 2);
        assertEquals("Meadow", text(R.id.tv_measure_name));
        assertEquals("Area: 12345.5 m²", text(R.id.tv_area_display));

        // For an area the dialog opens checked at 2 while showing m²; entry 0 gives 12345.5 /
        // 10000 = 1.23455 ha.
        assertEquals(2, chooseUnit(0));
        assertEquals(1.23455, shown("Area: ", " ha"), 1e-9);
    }

    @Test
    public void selectedMeasureIsDeletedOnlyAfterYes() throws Exception {
        storedArea();
        start(FIX);
        // The stored measure is drawn as exactly one polygon once the activity has started.
        assertEquals(1, map.getPolygons().size());
        touch(MotionEvent.ACTION_DOWN, mapView.getWidth() / 2, mapView.getHeight() / 2);

        toolbarItem(R.id.action_delete);
        // The negative button leaves the measure in AppData.measures.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(300);
        assertEquals(1, AppData.measures.size());

        toolbarItem(R.id.action_delete);
        // The positive button removes the measure from AppData.measures, from the map and from the
        // database.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(300);
        assertEquals(0, AppData.measures.size());
        assertEquals(0, map.getPolygons().size());
        MeasureDatabase db = new MeasureDatabase(app);
        assertEquals(0, db.getAllMeasures().getCount());
        db.close();

        activity.findViewById(R.id.fab_distance).performClick();
        tap(100, 300);
        tap(300, 300);
        // A new line drawn after the delete keeps the name view hidden, so the deleted selection
        // does not carry over.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_measure_name).getVisibility());
    }

    @Test
    public void closeAsksToSaveAndACancelledSaveKeepsTheDrawing() {
        start(FIX);
        activity.findViewById(R.id.fab_area).performClick();
        tap(100, 100);
        tap(300, 100);
        tap(300, 300);
        toolbarItem(R.id.action_close);
        // Positive on the close prompt starts the save screen for a result rather than closing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        Intent save = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BlueBell_SaveMeasureActivity.class.getName(), save.getComponent().getClassName());
        // A cancelled result keeps the drawing, whose point list the test pins at 6 after three
        // taps.
        shadowOf(activity).receiveResult(save, android.app.Activity.RESULT_CANCELED, null);
        idle(300);
        assertEquals(6, activity.areaMeasure.getPoints().size());

        toolbarItem(R.id.action_close);
        // Negative discards the drawing: areaMeasure becomes null and no polygon is left.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(300);
        assertNull(activity.areaMeasure);
        assertEquals(0, map.getPolygons().size());
    }

    @Test
    public void locationButtonWithoutAFixAsksToEnableGps() {
        start(null);
        // Clears dialogs from setup so that getLatestAlertDialog returns the one the button opens.
        ShadowAlertDialog.reset();
        activity.findViewById(R.id.btn_location).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your GPS seems to be disabled, do you want to enable it?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The count is captured so the second click can be shown to add no location listener.
        int listeners = shadowOf(locations).getLocationUpdateListeners().size();
        activity.findViewById(R.id.btn_location).performClick();
        assertEquals(listeners, shadowOf(locations).getLocationUpdateListeners().size());
        // Destroying the activity leaves no location listener registered.
        controller.pause().stop().destroy();
        assertEquals(0, shadowOf(locations).getLocationUpdateListeners().size());
    }
}
