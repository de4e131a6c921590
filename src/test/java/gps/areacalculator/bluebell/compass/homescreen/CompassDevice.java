package gps.areacalculator.bluebell.compass.homescreen;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import unnamed.AdConfig;
import unnamed.LocationInfo;
import unnamed.MapsWebServiceStub;

/** The device as the compass screens meet it: connection, last known fix, compass sensors, web services. */
final class CompassDevice {
	/**
	 * The device's last known fix, 12.5° N and 7.25° W.
	 */
	static final double LAT = 12.5, LNG = -7.25;
	/** What the web-service stand-in answers for (LAT, LNG). */
	static final String ADDRESS = "12.50000 N, 7.25000 W";

	private final Application app = RuntimeEnvironment.getApplication();
	private final MapsWebServiceStub server = new MapsWebServiceStub(0);
	/**
	 * The static URL is captured before the constructor replaces it, so stop() can put it back.
	 */
	private final String savedUrl = AdConfig.mapsApiUrl;

	CompassDevice(boolean online) throws Exception {
		server.start();
		AdConfig.mapsApiUrl = server.getBaseUrl();
		// background work runs at once; its results still come through the main looper
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how "offline" is shown to the screens.
		shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(LAT);
		fix.setLongitude(LNG);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		// Without this permission, the screens cannot read the last known fix.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		// Both sensors have to exist for getDefaultSensor to return them in turnTo.
		sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
	}

	void stop() {
		AdConfig.mapsApiUrl = savedUrl;
		server.stop();
	}

	/** The fix as the home screen hands it on, with the address it has so far. */
	static LocationInfo here(String address) {
		LocationInfo info = new LocationInfo();
		info.setLatitude(LAT);
		info.setLongitude(LNG);
		info.setAddress(address);
		return info;
	}

	/** The phone lies flat with its top towards the heading, in a 50 μT field. */
	void turnTo(double heading) {
		SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// For heading 90, the field is (-30, 0, -40); for heading 0, it is (0, 30, -40), so north
		// lies along the phone's top.
		double r = Math.toRadians(heading);
		sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder(
				sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] { 0, 0, 9.81f }).build());
		sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder(sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
				new float[] { (float) (-30 * Math.sin(r)), (float) (30 * Math.cos(r)), -40 }).build());
	}

	/** The system's broadcast when the connection comes up. */
	void connectivityChanged() {
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
	}

	static void idle() {
		// Runs every task already posted to the main looper, with no clock advance.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ShadowSensorManager sensors() {
		return shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
	}
}
