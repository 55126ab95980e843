/*
 * Magnetometer screen. onCreateView inflates the layout, keeps the screen on, sets a digital font
 * on the reading and builds a MagneticFieldListener around the needle and text. onResume registers
 * that listener and onPause unregisters it, so readings arrive only while the fragment is resumed.
 */
package com.evrerex.myhardwaremysoftware;

import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.plus.PlusOneButton;

/**
 * Shows the magnetometer and keeps the screen on while its view exists.
 */
public class MagnetFragment extends Fragment {

    private MagneticFieldListener sensorListener;
    private ImageView needle;
    private TextView valueView;
    /**
     * Only the starting angle given to the listener; a float is copied by value, so the listener's
     * own updates never reach this field.
     */
    private float lastAngle = 0;
    private RelativeLayout container;
    PlusOneButton plusOneButton;
    int mode = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.magnet_layout, container, false);
        // This flag stays set until onDestroyView clears it.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.container = (RelativeLayout) rootView.findViewById(R.id.full);
        plusOneButton = (PlusOneButton) rootView.findViewById(R.id.plus_one_button);
        needle = (ImageView) rootView.findViewById(R.id.internal);
        valueView = (TextView) rootView.findViewById(R.id.value);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "digital.ttf");
        valueView.setTypeface(font);

        // Must run before onResume, which dereferences sensorListener; each new view gets a new
        // listener.
        sensorListener = new MagneticFieldListener(getActivity(), lastAngle, needle, valueView);

        AdRequest.Builder adRequest = new AdRequest.Builder();
        adRequest.build();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // SENSOR_DELAY_GAME asks for frequent updates, and each update starts a needle animation
        // in the listener.
        sensorListener.getSensorManager().registerListener(sensorListener, sensorListener.getMagneticSensor(), SensorManager.SENSOR_DELAY_GAME);
        plusOneButton.initialize("https://play.google.com/store/apps/details?id=com.microapksoftwares.magneticfieldmagnetometer", 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the sensor listener is not left registered
        // while the fragment is paused.
        sensorListener.getSensorManager().unregisterListener(sensorListener);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the flag set in onCreateView.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
