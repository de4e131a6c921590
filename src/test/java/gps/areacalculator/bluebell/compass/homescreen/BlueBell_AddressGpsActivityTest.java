/*
 * Opens the location-info screen under Robolectric with a CompassDevice that is either online or
 * offline. The online test sends the screen's own connectivity receiver a broadcast. It then lets
 * pending work run and checks the coordinate texts, the address text and where the map camera
 * points. The offline test checks only the warning dialog that asks for a network.
 */
package gps.areacalculator.bluebell.compass.homescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;

import gps.areacalculator.bluebell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.MapController;

/** Location info, opened from the home screen before the address has come. */
@RunWith(RobolectricTestRunner.class)
public class BlueBell_AddressGpsActivityTest {
	private CompassDevice device;
	private MapController map;

	@After
	public void tearDown() {
		// Each test creates its device through start, so a device always exists here to be
		// stopped.
		device.stop();
	}

	private BlueBell_AddressGpsActivity start(boolean online) throws Exception {
		device = new CompassDevice(online);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlueBell_AddressGpsActivity.class)
				.putExtra("MY_LOCATION", CompassDevice.here(""));
		return Robolectric.buildActivity(BlueBell_AddressGpsActivity.class, intent).setup().get();
	}

	private static String text(BlueBell_AddressGpsActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheFixInDegreesMinutesSecondsItsAddressAndTheMapThere() throws Exception {
		BlueBell_AddressGpsActivity activity = start(true);
		// The receiver is read from the private field connectivityReceiver by name, so renaming
		// that field breaks this test.
		BroadcastReceiver receiver = ReflectionHelpers.getField(activity, "connectivityReceiver");
		receiver.onReceive(activity, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// This check runs before any idling, so the address text must still be empty right after
		// the broadcast.
		assertEquals("the answer comes later, so the main thread does not wait", "", text(activity, R.id.info__tv_location));
		device.connectivityChanged();
		((MapFragment) activity.getFragmentManager().findFragmentById(R.id.info__map_view)).getMapAsync(m -> map = m);
		// The getMapAsync callback and the address lookup only complete once idle lets pending
		// work run; map is null until then.
		CompassDevice.idle();

		assertEquals("12°30'0.0\" N", text(activity, R.id.info__tv_lati));
		assertEquals("7°15'0.0\" W", text(activity, R.id.info__tv_longti));
		assertEquals(CompassDevice.ADDRESS, text(activity, R.id.info__tv_location));
		assertEquals(new LatLng(CompassDevice.LAT, CompassDevice.LNG), map.getCameraPosition().target);
		// A delta of 0 requires the camera zoom to be exactly 15.
		assertEquals(15, map.getCameraPosition().zoom, 0);
	}

	@Test
	public void offlineAWarningAsksForTheNetwork() throws Exception {
		start(false);
		// getLatestDialog returns the most recently shown dialog; the cast fails if that dialog is
		// not a SweetAlertDialog.
		SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// getAlerType is the method name as the SweetAlert library spells it.
		assertEquals(SweetAlertDialog.WARNING_TYPE, dialog.getAlerType());
		assertEquals("Please!", dialog.getTitleText());
	}
}
