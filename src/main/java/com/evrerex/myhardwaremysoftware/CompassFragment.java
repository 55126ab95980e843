/*
 * Shows a compass: onCreateView locks portrait and looks up the accelerometer and magnetometer,
 * onResume registers this fragment for both, and onPause unregisters it. Each event's values are
 * copied into that sensor's buffer. Once both sensors have reported, every event recomputes the
 * heading from a rotation matrix, animates the pointer image to it and writes the rounded degrees.
 * If either sensor is missing, the pointer is hidden and a dialog explains why.
 */
package com.evrerex.myhardwaremysoftware;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

public class CompassFragment extends android.support.v4.app.Fragment implements SensorEventListener {

	private ImageView compassPointer;
	private SensorManager sensorManager;
	private TextView headingText;
	private AlertDialog unsupportedDialog;
	private Sensor accelerometer;
	private Sensor magnetometer;
	/**
	 * Latest readings are kept between events because each event carries only one sensor's values.
	 */
	private float[] accelerometerValues = new float[3];
	private float[] magnetometerValues = new float[3];
	/**
	 * Set once and never cleared, so after the first reading from each sensor every later event
	 * recomputes the heading.
	 */
	private boolean hasAccelerometerData = false;
	private boolean hasMagnetometerData = false;
	private float[] rotationMatrix = new float[9];
	private float[] orientation = new float[3];
	/**
	 * The rotation last applied to the pointer, in degrees, used as the start angle of the next
	 * animation.
	 */
	private float currentAzimuth = 0;

	public static String formatDegrees(double degrees) {
		// Pattern "#" prints no fraction and rounds with DecimalFormat's default half-even mode,
		// e.g. 271.6 gives "272" and 44.5 gives "44".
		return new DecimalFormat("#").format(degrees);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.compass_layout, container,
				false);

		getActivity()
				.setRequestedOrientation(
						ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		sensorManager = (SensorManager) getActivity()
				.getSystemService(Context.SENSOR_SERVICE);
		accelerometer = sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		magnetometer = sensorManager
				.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		compassPointer = (ImageView) rootView.findViewById(R.id.pointer);
		headingText = (TextView) rootView.findViewById(R.id.textView1);

		// Without both sensors no heading can be computed, so the pointer is hidden and only the
		// text view and the dialog remain.
		if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null
				|| sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
			compassPointer.setVisibility(View.GONE);
			headingText.setVisibility(View.VISIBLE);

			unsupportedDialog = new AlertDialog.Builder(getActivity())
					.setIconAttribute(android.R.attr.alertDialogIcon)
					.setMessage(
							"Your device don't have either Accelerometer or Magnetometer")
					.setNegativeButton("OK",
							new NoOpFragmentDialogListener(getActivity())).create();
			unsupportedDialog.show();
		}

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Registration happens here and removal happens in onPause(), so listening is tied to the
		// fragment lifecycle.
		sensorManager.registerListener(this, accelerometer,
				SensorManager.SENSOR_DELAY_GAME);
		sensorManager.registerListener(this, magnetometer,
				SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {

		if (event.sensor == accelerometer) {
			System.arraycopy(event.values, 0, accelerometerValues, 0,
					event.values.length);
			hasAccelerometerData = true;
		} else if (event.sensor == magnetometer) {
			System.arraycopy(event.values, 0, magnetometerValues, 0,
					event.values.length);
			hasMagnetometerData = true;
		}

		if (hasAccelerometerData && hasMagnetometerData) {
			// Passing null skips the inclination matrix; the result fills rotationMatrix, which
			// getOrientation then splits into azimuth, pitch and roll.
			SensorManager.getRotationMatrix(rotationMatrix, null,
					accelerometerValues, magnetometerValues);
			SensorManager.getOrientation(rotationMatrix, orientation);

			// orientation[0] is the azimuth in radians from -π to π; adding 360 after conversion
			// and taking the remainder maps it into 0..360, e.g. -90° gives 270 and stays 270,
			// while 30° gives 390, then 30.
			float azimuth = (float) (Math.toDegrees(orientation[0]) + 360);
			azimuth = azimuth % 360;

			// The pointer turns to -azimuth so it counter-rotates against the device, pivoting on
			// its own centre.
			RotateAnimation ra = new RotateAnimation(currentAzimuth, -azimuth,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			ra.setDuration(550);
			// Keeps the final angle after the 550 ms animation; without it the image would return
			// to its unrotated position.
			ra.setFillAfter(true);

			compassPointer.startAnimation(ra);

			// Stored negated to match the animation's end angle, so the next animation starts
			// where this one stopped.
			currentAzimuth = -azimuth;

			// The label reads, for example, "272° N".
			headingText.setText("     \t\t" + formatDegrees(azimuth) + "° N");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this, accelerometer);
		sensorManager.unregisterListener(this, magnetometer);
	}
}
