package com.evrerex.myhardwaremysoftware;

import android.content.Intent;
import android.hardware.Sensor;
import android.view.View;

import com.evrerex.myhardwaremysoftware.sensors.SensorsActivity;

/**
 * Opens SensorsActivity on its first page, the accelerometer.
 */
class SensorClickListener implements View.OnClickListener {
	final SensorsFragment fragment;

	SensorClickListener(SensorsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// SensorsActivity reads "m1" from the extras, so it must be there; the accelerometer's
		// type, 1, maps to page 0.
		Intent intent = new Intent(fragment.getActivity(), SensorsActivity.class);
		intent.putExtra("m1", Sensor.TYPE_ACCELEROMETER);
		fragment.startActivity(intent);
	}
}
