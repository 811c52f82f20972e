package de.melledor.spo.hunting.forecast.adapters;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Turns accelerometer and magnetometer readings into a compass heading in whole degrees for the
 * CompassListener.
 */
public class Compass implements SensorEventListener {
	/**
	 * These arrays are reused for every event and start as zeros, so the first readings are
	 * blended against zero.
	 */
	public final float[] gravity = new float[3];
	public final float[] geomagnetic = new float[3];
	public final float[] rotationMatrix = new float[9];
	public final float[] orientation = new float[3];

	public final SensorManager sensorManager;
	public CompassListener listener;

	public Sensor accelerometer;
	public Sensor magnetometer;

	/**
	 * Trigger a device orientation changes.
	 *
	 * @param sensorEvent : the event sensor.
	 */
	@Override
	public final void onSensorChanged(SensorEvent sensorEvent) {

		// Make sense of the sensor data and then trigger an update change.
		if (sensorEvent.sensor == accelerometer) {
			// Both sensors are low-pass filtered with the same alpha of 0.09.
			final float alpha = 0.09f;

			// Filter gravity.
			final float[] values = sensorEvent.values.clone();
			if (gravity != null) {
				for (int i = 0; i < values.length; i++)
					gravity[i] = gravity[i] + alpha * (values[i] - gravity[i]);
			}
		}

		else if (sensorEvent.sensor == magnetometer) {
			final float alpha = 0.09f;

			// Filter geomagnetics.
			final float[] values = sensorEvent.values.clone();
			if (geomagnetic != null) {
				for (int i = 0; i < values.length; i++)
					geomagnetic[i] = geomagnetic[i] + alpha * (values[i] - geomagnetic[i]);
			}
		}

		// Calculate the rotation.
		onRotationChanged();
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int i) {
		// Ignored
	}

	/**
	 * The sensors are looked up only in start(), not here.
	 */
	public Compass(Context context, CompassListener listener) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.listener = listener;
	}

	public final void start() {
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

		boolean ok;

		ok = sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
		// Both registration calls always run, because each is its own statement; ok ends up true
		// only if both succeed.
		ok &= sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);

		// If either registration fails, both sensors are unregistered before the listener is told.
		if (!ok) {
			stop();
			listener.onSensorUnavailable();
		}
	}

	/**
	 * Also called from start() when registration fails, so it may run when only one sensor is
	 * registered.
	 */
	public final void stop() {
		sensorManager.unregisterListener(this, accelerometer);
		sensorManager.unregisterListener(this, magnetometer);
	}

	/**
	 * Will take the sensor's rotation data and translate that into a
	 * rotation matrix and then an azimuth, which is reported to the
	 * listener in whole degrees.
	 */
	private void onRotationChanged() {
		// This runs after every event from either sensor, using the latest value of both vectors.
		if (!SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)) {
			return;
		}

		SensorManager.getOrientation(rotationMatrix, orientation);

		double azimuth = orientation[0];

		// This maps the -π..π azimuth to 0..2π with the sign reversed. For example, -π/2 becomes
		// 90°, π/2 becomes 270°, and 0 becomes 360.
		if (azimuth < 0) {
			azimuth = -azimuth;
		}
		else {
			azimuth = 2.0 * Math.PI - azimuth;
		}

		azimuth *= 180.0 / Math.PI;

		// This rounds to the nearest degree, so the reported value lies between 0 and 360
		// inclusive.
		listener.onHeadingChanged((int) Math.round(azimuth));
	}

	/**
	 * Receives heading updates and is told when the sensors are unavailable.
	 */
	public interface CompassListener {
		void onHeadingChanged(int azimuth360);
		void onSensorUnavailable();
	}
}
