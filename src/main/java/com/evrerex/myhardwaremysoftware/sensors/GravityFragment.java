/*
 * Shows the device's default gravity sensor as a list of rows: seven fixed property rows built
 * once, plus three X, Y and Z rows refreshed from sensor events. onCreateView looks up the sensor,
 * sets the available flag, and either shows a not-available message or builds the adapter over the
 * entries list. onResume registers this fragment as the listener only when available and onPause
 * removes it, while onSensorChanged edits entries in place and asks the adapter to refresh.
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

public class GravityFragment extends Fragment implements
		SensorEventListener {

	private SensorManager sensorManager;
	private Sensor sensor;
	/**
	 * Set only in onCreateView; it guards adapter creation and listener registration, so sensor
	 * and adapter are used only when a gravity sensor exists.
	 */
	public boolean available = false;
	private ListView listView;
	/**
	 * Row maps holding the value text under "date" and its label under "notice"; the adapter is
	 * built from this same list.
	 */
	private ArrayList entries;
	Context context;
	private SensorDataAdapter adapter;

	/**
	 * Does nothing when unavailable, so the list keeps no adapter.
	 */
	public void setupAdapter() {
		if (available) {
			adapter = new SensorDataAdapter(context, getSensorInfo());
			listView.setAdapter(adapter);
			listView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.accerlometer_laout,
				container, false);
		listView = (ListView) rootView.findViewById(R.id.listView1);
		entries = new ArrayList();

		context = getActivity();

		// Get the Sensor Manager from system service and then from sensor
		// manager we get the gravity sensor listed in android device
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		if (sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY) != null) {
			available = true;
		}

		TextView notSupportedView = (TextView) rootView
				.findViewById(R.id.textView1);
		if (!available) {
			notSupportedView.setText("Sensor not available");
			notSupportedView.setVisibility(View.VISIBLE);
		}

		// Null when the device has no gravity sensor.
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);

		setupAdapter();

		// attach the listItemClickListener to know if user clicked on the sensor data
		listView.setOnItemClickListener(new ThirdSensorItemClickListener(this));

		return rootView;
	}

	/**
	 * Appends seven rows in fixed order, Name first and Version last, and returns entries itself;
	 * it needs a non-null sensor, and a second call would add seven more rows.
	 */
	public ArrayList getSensorInfo() {

		Map<String, String> datum = new HashMap<String, String>();
		datum.put("date", sensor.getName());
		datum.put("notice", "Name");

		Map<String, String> datum1 = new HashMap<String, String>();
		datum1.put("date", Float.toString(sensor.getMaximumRange()) + " m/s2");
		datum1.put("notice", "Max Range");

		Map<String, String> datum2 = new HashMap<String, String>();
		datum2.put("date", Float.toString(sensor.getResolution()) + " m/s2");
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

		// Register the sensor listener for the gravity sensor, using
		// the callbacks defined in this class at the normal delay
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
			// Events arrive only after registration in onResume, which requires the sensor, so the
			// adapter already exists here.
			if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {

				float x = event.values[0];
				float y = event.values[1];
				float z = event.values[2];

				// gravity In X axis
				Map<String, String> datum = new HashMap<String, String>();
				datum.put("date", Float.toString(x) + " m/s2");
				datum.put("notice", "Gravity X");

				// gravity In Y axis
				Map<String, String> datum1 = new HashMap<String, String>();
				datum1.put("date", Float.toString(y) + " m/s2");
				datum1.put("notice", "Gravity Y");

				// gravity In Z axis
				Map<String, String> datum2 = new HashMap<String, String>();
				datum2.put("date", Float.toString(z) + " m/s2");
				datum2.put("notice", "Gravity Z");

				// replace the values gravity X, Y and Z by removing first
				// the existing values and then adding new values.
				if (entries.size() > 7) {
					// Each removal shifts the next row down, so three removals at index 2 drop the
					// previous X, Y and Z rows.
					entries.remove(2);
					entries.remove(2);
					entries.remove(2);
				}
				// Inserting Z, then Y, then X at index 2 leaves X, Y, Z at indices 2 to 4, after
				// Name and Max Range. The first event finds 7 rows, skips removal and grows the
				// list to 10; later events find 10 > 7, swap three rows and stay at 10.
				entries.add(2, datum2);
				entries.add(2, datum1);
				entries.add(2, datum);

				adapter.notifyDataSetChanged();

			}
		}
	}
}
