/*
 * Lists the device's default gyroscope: seven fixed property rows in rad/s, mA and microseconds,
 * plus three live rotation-rate rows for X, Y and Z. The view setup finds the sensor and, only if
 * it exists, fills entries and attaches the adapter; otherwise it shows a not-available text.
 * Events flow from the sensor manager into onSensorChanged between onResume and onPause, and each
 * one rewrites three rows of the shared entries list before the adapter refreshes.
 */
package com.evrerex.myhardwaremysoftware.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evrerex.myhardwaremysoftware.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GyroscopeFragment extends Fragment implements
		SensorEventListener {

	private SensorManager sensorManager;
	private Sensor sensor;
	/**
	 * Decides in onCreateView whether getSensorInfo, the adapter and sensor registration are used
	 * at all.
	 */
	public boolean available = false;
	private ListView listView;
	/**
	 * Shared row list; each map carries the value text under "date" and the label under "notice".
	 */
	private ArrayList entries;
	Context context;
	private SensorDataAdapter adapter;

	/**
	 * Attaches an adapter over the seven property rows only when the gyroscope exists.
	 */
	public void setupAdapter() {
		if (available) {
			adapter = new SensorDataAdapter(context, getSensorInfo());
			listView.setAdapter(adapter);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.gyroscope_layout, container,
				false);
		listView = (ListView) rootView.findViewById(R.id.listView1);
		entries = new ArrayList();
		context = getActivity();
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		if (sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null) {
			available = true;
		}
		TextView notSupportedView = (TextView) rootView
				.findViewById(R.id.textView1);
		if (!available) {
			notSupportedView.setText("Sensor not available");
			notSupportedView.setVisibility(View.VISIBLE);
		}
		// Null when no gyroscope exists; only the available flag keeps it from being read.
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
		setupAdapter();

		// attach the listItemClickListener to know if user clicked on the sensor data
		listView.setOnItemClickListener(new FourthSensorItemClickListener(this));
		return rootView;
	}

	/**
	 * Builds rows from the sensor's own properties and appends them to entries, returning that
	 * same list; each call adds seven rows.
	 */
	public ArrayList getSensorInfo() {
		Map<String, String> datum = new HashMap<String, String>();
		datum.put("date", sensor.getName());
		datum.put("notice", "Name");

		Map<String, String> datum1 = new HashMap<String, String>();
		datum1.put("date", Float.toString(sensor.getMaximumRange()) + " rad/s");
		datum1.put("notice", "Max Range");

		Map<String, String> datum2 = new HashMap<String, String>();
		datum2.put("date", Float.toString(sensor.getResolution()) + " rad/s");
		datum2.put("notice", "Resolution");

		Map<String, String> datum3 = new HashMap<String, String>();
		datum3.put("date", String.valueOf(sensor.getMinDelay())
				+ " microsecond");
		datum3.put("notice", "Minimum Delay");

		Map<String, String> datum4 = new HashMap<String, String>();
		datum4.put("date", Float.toString(sensor.getPower()) + " mA");
		datum4.put("notice", "Power Consumption");

		Map<String, String> datum5 = new HashMap<String, String>();
		datum5.put("date", sensor.getVendor());
		datum5.put("notice", "Vendor");

		Map<String, String> datum6 = new HashMap<String, String>();
		datum6.put("date", String.valueOf(sensor.getVersion()));
		datum6.put("notice", "Version");

		entries.add(datum);
		entries.add(datum1);
		entries.add(datum2);
		entries.add(datum3);
		entries.add(datum4);
		entries.add(datum5);
		entries.add(datum6);

		return entries;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registering only when available keeps onSensorChanged from running without an adapter.
		if (available) {
			sensorManager.registerListener(this, sensor,
					SensorManager.SENSOR_DELAY_NORMAL);
		}

	};

	@Override
	public void onPause() {

		super.onPause();

		// Unregister the sensor listener.
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		{
			// Values 0 to 2 are the rotation rates around X, Y and Z reported by the gyroscope
			// event.
			if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {

				float x = event.values[0];
				float y = event.values[1];
				float z = event.values[2];

				// rotation rate In X axis
				Map<String, String> datum = new HashMap<String, String>();
				datum.put("date", Float.toString(x) + " rad/s");
				datum.put("notice", "Rotation Rate X");

				// rotation rate In Y axis
				Map<String, String> datum1 = new HashMap<String, String>();
				datum1.put("date", Float.toString(y) + " rad/s");
				datum1.put("notice", "Rotation Rate Y");

				// rotation rate In Z axis
				Map<String, String> datum2 = new HashMap<String, String>();
				datum2.put("date", Float.toString(z) + " rad/s");
				datum2.put("notice", "Rotation Rate Z");

				// replace the values rotation rate X, Y and Z by removing first
				// the existing values and then adding new values.
				if (entries.size() > 8) {
					// Three removals at index 2 take out the old X, Y and Z rows, each removal
					// shifting the next row into place.
					entries.remove(2);
					entries.remove(2);
					entries.remove(2);
				}
				// Inserting Z, Y, then X at index 2 orders them X, Y, Z after Name and Max Range.
				// The first event sees 7 rows, which is not above 8, so it only adds and the list
				// reaches 10; from then on 10 > 8, so three rows are swapped and the size stays
				// 10.
				entries.add(2, datum2);
				entries.add(2, datum1);
				entries.add(2, datum);

				adapter.notifyDataSetChanged();

			}
		}
	}
}
