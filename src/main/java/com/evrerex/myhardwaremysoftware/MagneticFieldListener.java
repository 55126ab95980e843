/*
 * Turns each magnetic field reading into a magnitude, shows it in whole microtesla and rotates the
 * needle to the negated magnitude in degrees. The constructor gets the sensor service and default
 * magnetic sensor; the fragment registers and unregisters through the getters. lastAngle carries
 * each animation's end to the next start.
 */
package com.evrerex.myhardwaremysoftware;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

public class MagneticFieldListener implements SensorEventListener{
    private Context context;
    private SensorManager sensorManager;
    private Sensor magneticSensor;
    private float lastAngle = 0;
    private ImageView needle;
    private TextView valueView;

    public MagneticFieldListener(Context context, float lastAngle, ImageView needle, TextView valueView) {
        this.context = context;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null when the device has no sensor of this type.
        this.magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        this.lastAngle = lastAngle;
        this.needle = needle;
        this.valueView = valueView;
    }

    public SensorManager getSensorManager() {
        return sensorManager;
    }

    public Sensor getMagneticSensor() {
        return magneticSensor;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float milliGaussAsDegrees = 0;

        switch (event.sensor.getType()) {
            case Sensor.TYPE_MAGNETIC_FIELD:
                // Finds out the field's magnitude using Pythagoras theorem for three dimensions
                milliGaussAsDegrees = (float) ((Math.sqrt( (Math.pow(event.values[0],2)) + Math.pow(event.values[1],2) + Math.pow(event.values[2],2))) * -1);

                System.out.println(milliGaussAsDegrees);
                // The "#" pattern prints no fractional digits, so 50.3 is shown as 50.
                DecimalFormat format = new DecimalFormat("#");
                valueView.setText(format.format(Math.abs(milliGaussAsDegrees)) + " \u00B5Tesla");

                // A zero magnitude skips the animation and leaves lastAngle unchanged.
                if (milliGaussAsDegrees != 0) {
                    // Rotates about the image centre over 210 ms; setFillAfter keeps the needle at
                    // the end angle after the animation.
                    RotateAnimation ra = new RotateAnimation(lastAngle, milliGaussAsDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    ra.setDuration(210);
                    ra.setFillAfter(true);
                    needle.startAnimation(ra);

                    // The next animation starts from this end angle.
                    lastAngle = milliGaussAsDegrees;
                }
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

}
