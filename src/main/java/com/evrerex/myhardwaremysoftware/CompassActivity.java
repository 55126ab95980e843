/*
 * Turns accelerometer and magnetometer readings into a compass heading, rotating a needle image
 * and showing the heading as text. onResume registers this activity for both sensors and onPause
 * unregisters it, so readings arrive only while it is in the foreground. onSensorChanged caches
 * the latest reading of each sensor and, once both have arrived at least once, derives the
 * azimuth, animates the needle from its last angle to the new one and updates the text. When
 * either sensor is absent, onCreate hides the needle and leaves only the text visible.
 */
package com.evrerex.myhardwaremysoftware;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

public class CompassActivity extends Activity implements SensorEventListener {
    /**
     * Rounds to a whole number with no decimal places, using DecimalFormat's default half-even
     * rounding, so 123.6 gives "124".
     */
    public static String formatHeading(double bearing) {
        return new DecimalFormat("#").format(bearing);
    }

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    private float[] gravity = new float[3];
    private float[] geomagnetic = new float[3];
    /**
     * Both flags stay false until their sensor first reports, so no heading is computed from an
     * unfilled vector.
     */
    private boolean hasGravity = false;
    private boolean hasGeomagnetic = false;
    private float[] rotationMatrix = new float[9];
    private float[] orientation = new float[3];
    private ImageView needleView;
    /**
     * Angle the needle was left at by the last animation; the next animation starts from it.
     */
    private float currentRotation = 0;
    private TextView headingText;


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_activity_chooser_view_list_item);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        needleView = (ImageView) findViewById(R.id.image_needle);
        headingText = (TextView) findViewById(R.id.heading_text);

        // The check runs after the views are looked up because this branch changes their
        // visibility.
        if ((sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) || (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null)) {
            needleView.setVisibility(View.GONE);
            headingText.setVisibility(View.VISIBLE);
            if (noSensorDialog != null) {
                noSensorDialog.show();
            }
        }
    }


    private AlertDialog noSensorDialog;


    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this, accelerometer);
        sensorManager.unregisterListener(this, magnetometer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor == accelerometer) {
            // The values are copied into the field because the two readings arrive in separate
            // events and must be held together.
            System.arraycopy(event.values, 0, gravity, 0, event.values.length);
            hasGravity = true;

        } else if (event.sensor == magnetometer) {
            System.arraycopy(event.values, 0, geomagnetic, 0, event.values.length);
            hasGeomagnetic = true;
        }

        if (hasGravity && hasGeomagnetic) {
            SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic);

            SensorManager.getOrientation(rotationMatrix, orientation);

            float azimuthInRadians = orientation[0];
            // getOrientation gives the azimuth in radians from -π to π; adding 360 after
            // conversion and taking the remainder maps it to 0..360, so -90° becomes 270.
            float azimuthInDegrees = (float) (Math.toDegrees(azimuthInRadians) + 360) % 360;

            // The needle turns by the negative azimuth, around its own centre, so it keeps
            // pointing north as the device turns.
            RotateAnimation rotateAnimation = new RotateAnimation(currentRotation, -azimuthInDegrees, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(550);
            rotateAnimation.setFillAfter(true); // Keep the rotation after the animation

            needleView.startAnimation(rotateAnimation);
            currentRotation = -azimuthInDegrees;

            headingText.setText("     \t\t" + formatHeading(azimuthInDegrees) + "° N");

        }
    }
}
