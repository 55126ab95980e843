package com.evrerex.myhardwaremysoftware;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evrerex.myhardwaremysoftware.sensors.SensorsActivity;

import java.util.Map;

/**
 * Opens SensorsActivity for a tapped sensor row; SensorsActivity turns the sensor type passed in
 * "m1" into the page to show.
 */
class SensorItemClickListener implements AdapterView.OnItemClickListener {
	final SensorsFragment fragment;

	SensorItemClickListener(SensorsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		// The row's "date" value holds the sensor type as a decimal string, e.g. "1" for the
		// accelerometer.
		String type = (String) ((Map) SensorsFragment.getSensorItems(fragment).get(position)).get("date");
		Intent intent = new Intent(fragment.context, SensorsActivity.class);
		intent.putExtra("m1", Integer.parseInt(type));
		fragment.startActivity(intent);
	}
}
