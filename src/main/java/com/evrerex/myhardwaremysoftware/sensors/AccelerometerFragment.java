/*
 * Shows the accelerometer's fixed properties in a list and keeps live X, Y and Z rows inserted
 * after the second row. onCreateView detects the sensor, builds the rows and the adapter through
 * refreshList, and attaches the row click listener. onResume registers for updates and onPause
 * unregisters. onSensorChanged edits the same rows list the adapter holds and then notifies it.
 */
package com.evrerex.myhardwaremysoftware.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evrerex.myhardwaremysoftware.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AccelerometerFragment extends android.support.v4.app.Fragment implements
		SensorEventListener {
	/**
	 * Shared by buildRows, onSensorChanged and the adapter. Each element is a HashMap whose
	 * "notice" is the label and "date" is the shown value.
	 */
	private ArrayList rows;
	private SensorDataAdapter rowAdapter;

	private ListView listView;
	private SensorManager sensorManager;
	private Sensor sensor;
	public boolean hasSensor = false;
	Context context;

	/**
	 * Does nothing without a sensor. Each call makes a new adapter, and buildRows appends seven
	 * rows to rows without clearing it.
	 */
	public void refreshList() {

		if (hasSensor) {
			rowAdapter = new SensorDataAdapter(context, buildRows());
			listView.setAdapter(rowAdapter);
			listView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View layout = inflater.inflate(R.layout.accerlometer_laout, container, false);
		listView = (ListView) layout.findViewById(R.id.listView1);
		// Must exist before refreshList, which appends into it.
		rows = new ArrayList();
		context = getActivity();

		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		sensorManager.getSensorList(Sensor.TYPE_ALL);

		if (sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
			hasSensor = true;
		}

		TextView notSupportedView = (TextView) layout.findViewById(R.id.textView1);
		// textView1 is made visible only here; when the sensor exists it keeps its layout
		// visibility.
		if (!hasSensor) {
			notSupportedView.setText("Sensor not available");
			notSupportedView.setVisibility(View.VISIBLE);
		}

		// Null when no accelerometer exists, which is why refreshList checks hasSensor before
		// buildRows reads it.
		sensor = sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		refreshList();

		listView.setOnItemClickListener(new SensorItemClickListener(this));

		return layout;
	}

	/**
	 * Appends seven rows in a fixed order: Name, Max Range, Resolution, Minimum Delay, Power
	 * Consumption, Vendor, Version. A max range of 19.6133 becomes "19.6133 m/s2".
	 */
	public ArrayList buildRows() {

		HashMap<String, String> row1 = new HashMap<>();
		row1.put("date", sensor.getName());
		row1.put("notice", "Name");

		HashMap<String, String> row2 = new HashMap<>();
		row2.put("date", Float.toString(sensor.getMaximumRange()) + " m/s2");
		row2.put("notice", "Max Range");
		
		HashMap<String, String> row3 = new HashMap<>();
		row3.put("date", Float.toString(sensor.getResolution()) + " m/s2");
		row3.put("notice", "Resolution");
		
		HashMap<String, String> row4 = new HashMap<>();
		row4.put("date", String.valueOf(sensor.getMinDelay()) + " microsecond");
		row4.put("notice", "Minimum Delay");
		
		HashMap<String, String> row5 = new HashMap<>();
		row5.put("date", Float.toString(sensor.getPower()) + " mA");
		row5.put("notice", "Power Consumption");
		
		HashMap<String, String> row6 = new HashMap<>();
		row6.put("date", sensor.getVendor());
		row6.put("notice", "Vendor");
		
		HashMap<String, String> row7 = new HashMap<>();
		row7.put("date", String.valueOf(sensor.getVersion()));
		row7.put("notice", "Version");
		
		rows.add(row1);
		rows.add(row2);
		rows.add(row3);
		rows.add(row4);
		rows.add(row5);
		rows.add(row6);
		rows.add(row7);

		return rows;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Register this class as a listener for the acceleration sensor
		if (hasSensor) {
			sensorManager
					.registerListener(
							this,
							sensor,
							SensorManager.SENSOR_DELAY_NORMAL);
		}
		
	}

	@Override
	public void onPause() {
		super.onPause();
		// unregister listener
		sensorManager.unregisterListener(this);
	}

	// accuracy changes are ignored
	@Override
	public void onAccuracyChanged(Sensor changedSensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float myAccellX;
		float myAccellY;
		float myAccellZ;

		// We need to getReading only from the accelerometer.
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			// Get the accelerometer data in m/s2.

			myAccellX = event.values[0];
			myAccellY = event.values[1];
			myAccellZ = event.values[2];

			HashMap<String, String> row1 = new HashMap<>();
			row1.put("date", Float.toString(myAccellX) + " m/s2");
			row1.put("notice", "Acceleration X");

			HashMap<String, String> row2 = new HashMap<>();
			row2.put("date", Float.toString(myAccellY) + " m/s2");
			row2.put("notice", "Acceleration Y");

			HashMap<String, String> row3 = new HashMap<>();
			row3.put("date", Float.toString(myAccellZ) + " m/s2");
			row3.put("notice", "Acceleration Z");

			// On the first event the list holds seven rows, so nothing is removed and the list
			// grows to ten. Later events hold ten rows, and three removals at index 2 drop the
			// previous X, Y and Z.
			if (rows.size() > 7) {
				rows.remove(2);
				rows.remove(2);
				rows.remove(2);
			}
			// Each insert at index 2 pushes the earlier one down, so inserting Z, then Y, then X
			// leaves them in the order X, Y, Z after Name and Max Range.
			rows.add(2, row3);
			rows.add(2, row2);
			rows.add(2, row1);

			// rowAdapter is set, because the listener is registered only when hasSensor is true,
			// and that same check built the adapter.
			rowAdapter.notifyDataSetChanged();
		}
	}
}
