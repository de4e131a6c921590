/*
 * Exercises CompassHelper, GpsTracker and NetworkUtil against Robolectric's shadow services. The
 * compass test feeds an accelerometer event and then magnetometer events, and reads back the
 * heading and field strength that its two listeners store in fields. The tracker tests either
 * plant a last known location or leave none, and the network test swaps the active NetworkInfo and
 * reads the status code.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ImageView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;


/** The compass sensors, the last known location and the connection state. */
@RunWith(RobolectricTestRunner.class)
public class DeviceServicesTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * -1 marks a listener not yet called; the check after the gravity-only event relies on azimuth
	 * still holding it.
	 */
	private float azimuth = -1;
	private double field = -1;
	private boolean settingsOpened;

	@Test
	public void compassTurnsSensorReadingsIntoHeadingAndFieldStrength() {
		SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		ShadowSensorManager shadow = shadowOf(sm);
		Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		Sensor mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
		shadow.addSensor(acc);
		shadow.addSensor(mag);
		CompassHelper compass = new CompassHelper(context, new CompassListener() {
			@Override
			public void onAzimuthChanged(float a) {
				azimuth = a;
			}
		}, new MagneticFieldListener() {
			@Override
			public void onMagneticFieldChanged(double strength) {
				field = strength;
			}
		});
		// Assigned before start because the test reads this view's rotation.
		compass.compassImage = new ImageView(context);
		compass.start();

		// lying flat, top of the phone to the east: north is to its left (-x), the field dips down
		shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(acc, new float[] { 0, 0, 9.81f }).build());
		// Gravity alone produces no heading, so the listener is not called yet.
		assertEquals(-1, azimuth, 0);
		shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(mag, new float[] { -30, 0, -40 }).build());
		// √(30² + 40²) = 50.
		assertEquals(50, field, 1e-4);
		assertEquals(90, azimuth, 0.01);
		// The image is turned by minus the heading: 90 gives -90.
		assertEquals(-90, compass.compassImage.getRotation(), 0.01);
		// top to the west: past 180 the heading stays positive
		shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(mag, new float[] { 30, 0, -40 }).build());
		// Mirroring x gives 270 rather than -90, so headings stay within 0 to 360.
		assertEquals(270, azimuth, 0.01);

		compass.stop();
		// stop unregisters the helper object itself.
		assertFalse(shadow.hasListener(compass));
	}

	@Test
	public void gpsTrackerReadsTheLastKnownLocation() {
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(12.5);
		fix.setLongitude(-7.25);
		// No provider is enabled explicitly here, yet the planted location is read.
		shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);

		// A null listener is accepted when no settings prompt is shown.
		GpsTracker tracker = new GpsTracker(context, null);
		assertTrue(tracker.canGetLocation());
		assertEquals(12.5, tracker.getLatitude(), 0);
		assertEquals(-7.25, tracker.getLongitude(), 0);
	}

	@Test
	public void withoutLocationTheSettingsPromptHandsOnToTheListener() {
		// Built through setup() so the dialog has a resumed activity to show in.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		GpsTracker tracker = new GpsTracker(activity, new GpsStateListener() {
			@Override
			public void openLocationSettings() {
				settingsOpened = true;
			}
		});
		assertFalse(tracker.canGetLocation());

		tracker.showSettingsAlert();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs work the click posted before the flag is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(settingsOpened);
	}

	@Test
	public void networkStatusFollowsTheActiveNetwork() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Connected Wi-Fi gives TYPE_WIFI and connected mobile gives TYPE_MOBILE; disconnected
		// Wi-Fi and a null network both give TYPE_NOT_CONNECTED, so the state counts as well as
		// the type.
		shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED));
		assertEquals(NetworkUtil.TYPE_WIFI, NetworkUtil.getConnectivityStatus(context));
		shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED));
		assertEquals(NetworkUtil.TYPE_MOBILE, NetworkUtil.getConnectivityStatus(context));
		shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED));
		assertEquals(NetworkUtil.TYPE_NOT_CONNECTED, NetworkUtil.getConnectivityStatus(context));
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(NetworkUtil.TYPE_NOT_CONNECTED, NetworkUtil.getConnectivityStatus(context));
	}

	private static NetworkInfo network(int type, NetworkInfo.State state) {
		// DetailedState.valueOf(state.name()) picks the same-named detailed state; subtype 0,
		// available true.
		return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()), type, 0, true, state);
	}
}
