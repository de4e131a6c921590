/*
 * Turns accelerometer and magnetometer events into a compass heading. start registers this object
 * for both sensors and stop unregisters it. Between those calls, each event replaces the latest
 * reading of its kind. Once both readings exist, the rotation matrix gives an azimuth that turns
 * the images and goes to the compass listener. Magnetometer events also report the field's
 * magnitude first.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.ImageView;

/**
 * The compass: from the accelerometer and magnetometer readings it computes the heading, turns
 * the compass and ball images to it and reports the heading and the field strength.
 */
public class CompassHelper implements SensorEventListener {
	/**
	 * The caller sets these views; a null one is skipped.
	 */
	public ImageView compassImage;
	public ImageView ballImage;

	private final SensorManager sensorManager;
	private final CompassListener compassListener;
	private final MagneticFieldListener magneticListener;
	/**
	 * The latest reading of each sensor, null until its first event; cloned because the event's
	 * array can be reused.
	 */
	private float[] gravity;
	private float[] geomagnetic;

	public CompassHelper(Context context, CompassListener compassListener, MagneticFieldListener magneticListener) {
		this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.compassListener = compassListener;
		this.magneticListener = magneticListener;
	}

	public void start() {
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
				SensorManager.SENSOR_DELAY_GAME);
	}

	public void stop() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			gravity = event.values.clone();
		} else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
			geomagnetic = event.values.clone();
			// The strength is the vector's length; for example, readings (30, 40, 0) give 50.
			magneticListener.onMagneticFieldChanged(Math.sqrt(geomagnetic[0] * geomagnetic[0]
					+ geomagnetic[1] * geomagnetic[1] + geomagnetic[2] * geomagnetic[2]));
		} else {
			return;
		}
		float[] rotation = new float[9];
		// No heading until both sensors have reported, or when getRotationMatrix rejects the
		// readings.
		if (gravity == null || geomagnetic == null
				|| !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic))
			return;
		float[] orientation = new float[3];
		SensorManager.getOrientation(rotation, orientation);
		// orientation[0] runs from -180° to 180°; the compass shows 0 to 360
		float azimuth = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
		// Rotating by minus the heading keeps the image's north pointing north; a heading of -90°
		// first becomes 270°.
		if (compassImage != null)
			compassImage.setRotation(-azimuth);
		if (ballImage != null)
			ballImage.setRotation(-azimuth);
		compassListener.onAzimuthChanged(azimuth);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
