/*
 * Drives the compass map activity under Robolectric against a CompassDevice that fakes
 * connectivity, a last known fix, the compass sensors and the maps web service. Each test creates
 * the device before it builds the activity, because the device's constructor sets the fix, the
 * permission and the service URL that the activity reads at startup. tearDown stops the device,
 * which restores the URL. The activity is opened with an intent that carries a LocationInfo. The
 * map is captured from the fragment's async callback, and the main looper is idled so that posted
 * work settles before any assertion runs.
 */
package gps.areacalculator.bluebell.compass.homescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;

import gps.areacalculator.bluebell.R;
import gps.areacalculator.bluebell.StartActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import unnamed.MapController;
import unnamed.PlacePickerActivity;

/** The compass map, started from the home screen's map button. */
@RunWith(RobolectricTestRunner.class)
public class BlueBell_MapActivityTest {
	/**
	 * Every test must assign this, directly or through start, before tearDown calls stop on it.
	 */
	private CompassDevice device;
	/**
	 * Set by the getMapAsync callback registered in open, which idles the main looper so the
	 * callback has run before the field is read.
	 */
	private MapController map;

	@After
	public void tearDown() {
		device.stop();
	}

	/**
	 * The device comes first so the activity sees the chosen connectivity and fix. The extra
	 * carries the fix with ADDRESS already filled in.
	 */
	private BlueBell_MapActivity start(boolean online) throws Exception {
		device = new CompassDevice(online);
		return open(new Intent(RuntimeEnvironment.getApplication(), BlueBell_MapActivity.class)
				.putExtra("MY_LOCATION", CompassDevice.here(CompassDevice.ADDRESS)));
	}

	private BlueBell_MapActivity open(Intent intent) {
		BlueBell_MapActivity activity = Robolectric.buildActivity(BlueBell_MapActivity.class, intent).setup().get();
		((MapFragment) activity.getFragmentManager().findFragmentById(R.id.map_fragment)).getMapAsync(m -> map = m);
		// Flushes the main looper so the map callback and any posted startup work, such as the
		// camera move and the coordinate text, are done before the test reads them.
		CompassDevice.idle();
		return activity;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void headingAddressAndMapTypeFollowSensorsLocationAndRadioButtons() throws Exception {
		BlueBell_MapActivity activity = start(true);
		// The camera starts on the passed fix at zoom 15, and each coordinate is shown to five
		// decimals with its hemisphere letter.
		assertEquals(CompassDevice.LAT, map.getCameraPosition().target.latitude, 1e-9);
		assertEquals(15, map.getCameraPosition().zoom, 0);
		assertEquals("12.50000 N", text(activity, R.id.tv_map__location_1));
		assertEquals("7.25000 W", text(activity, R.id.tv_map__location_2));

		// turnTo sends one accelerometer event and one magnetic event. The fraction is dropped
		// from the heading, so 350.5 reads 350°N and 100.5 reads 100°E.
		device.turnTo(350.5);
		assertEquals("350°N", text(activity, R.id.map__tv_c));
		device.turnTo(100.5);
		assertEquals("100°E", text(activity, R.id.map__tv_c));
		// The compass image rotates by minus the heading, so it turns back as the phone turns.
		assertEquals(-100.5, activity.findViewById(R.id.my_map__iv_compass).getRotation(), 0.01);

		// no interstitial is loaded, so the type changes at once
		activity.findViewById(R.id.rb_satellite).performClick();
		assertEquals(4, map.getMapType());
		activity.findViewById(R.id.rb_map).performClick();
		assertEquals(3, map.getMapType());
	}

	@Test
	public void fromTheHomeTileTheFixIsTakenBeforeTheMapIsReady() throws Exception {
		// Here the device is made without start, because the map is reached through the home
		// screen's compass tile and the intent it builds.
		device = new CompassDevice(true);
		StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
		home.findViewById(R.id.compass).performClick();
		// The intent the home screen started is replayed into a real activity, so it must already
		// carry the fix when the map becomes ready.
		BlueBell_MapActivity activity = open(shadowOf(home).getNextStartedActivity());
		assertEquals(new LatLng(CompassDevice.LAT, CompassDevice.LNG), map.getCameraPosition().target);
		assertEquals("12.50000 N", text(activity, R.id.tv_map__location_1));
		assertEquals("7.25000 W", text(activity, R.id.tv_map__location_2));
	}

	@Test
	public void searchedPlaceGetsAMarkerAndTheRouteFromHere() throws Exception {
		BlueBell_MapActivity activity = start(true);
		activity.findViewById(R.id.map_et__location).performClick();
		// Tapping the search field starts the place picker for a result instead of editing text in
		// place.
		Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(PlacePickerActivity.class.getName(), picker.getComponent().getClassName());

		Intent picked = new Intent().putExtra("name", "Harbour").putExtra("latitude", 12.8).putExtra("longitude", -7.0);
		// The picker answers with name, latitude and longitude extras. Idling lets the marker, the
		// camera move and any route work posted to the main looper finish.
		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);
		CompassDevice.idle();

		assertEquals("Harbour", text(activity, R.id.map_et__location));
		assertEquals(1, map.getMarkers().size());
		assertEquals(new LatLng(12.8, -7.0), map.getMarkers().get(0).getPosition());
		assertEquals(12.8, map.getCameraPosition().target.latitude, 1e-9);
		// The route starts exactly on the device fix, and its last point is compared to the picked
		// place within 1e-6 degrees.
		List<LatLng> route = map.getPolylines().get(0).points;
		assertEquals(new LatLng(CompassDevice.LAT, CompassDevice.LNG), route.get(0));
		assertEquals(12.8, route.get(route.size() - 1).latitude, 1e-6);
		assertEquals(-7.0, route.get(route.size() - 1).longitude, 1e-6);
	}

	@Test
	public void offlineTheInternetDialogShowsUntilItsButtonIsTapped() throws Exception {
		// With no active network, startup shows a dialog, and only its accept button dismisses it.
		start(false);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.buttonAccept).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void backIconOpensTheCompassHome() throws Exception {
		BlueBell_MapActivity activity = start(true);
		// The back icon starts the compass home screen instead of only finishing.
		activity.findViewById(R.id.map_iv__back).performClick();
		assertEquals(BlueBell_MyLocation_Activity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
