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

/**
 * Lists the humidity sensor's properties along with one live humidity row.
 */
public class HumidityFragment extends Fragment implements
		SensorEventListener {

	private SensorManager sensorManager;
	private Sensor sensor;
	public boolean available = false;
	private ListView listView;
	private ArrayList entries;
	Context context;
	private SensorDataAdapter adapter;

	/**
	 * No adapter is created when the sensor is missing.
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
		View rootView = inflater.inflate(R.layout.humidity_layout, container,
				false);
		listView = (ListView) rootView.findViewById(R.id.listView1);
		entries = new ArrayList();

		// The adapter and the dialogs use this same context.
		context = getActivity();
		// Get the Sensor Manager from system service and then from sensor
		// manager we get the humidity sensor listed in android device

		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		// The result is discarded, so this call has no effect on what is shown.
		sensorManager.getSensorList(Sensor.TYPE_ALL);

		// This flag controls registration and the info rows.
		if (sensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY) != null) {
			available = true;
		}

		TextView notSupportedView = (TextView) rootView
				.findViewById(R.id.textView1);
		// if the humidity sensor is not available on the device, lets display
		// the text.
		if (!available) {
			notSupportedView.setText("Sensor not available");
			notSupportedView.setVisibility(View.VISIBLE);
		}

		// Null when there is no humidity sensor. setupAdapter's check keeps getSensorInfo from
		// using it.
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY);

		setupAdapter();

		// attach the listItemClickListener to know if user clicked on the sensor data
		listView.setOnItemClickListener(new HumidityItemClickListener(this));

		return rootView;
	}

	/**
	 * Adds seven rows at indices 0 to 6 to a list that must start empty.
	 */
	public ArrayList getSensorInfo() {
		Map<String, String> datum = new HashMap<String, String>();
		datum.put("date", sensor.getName());
		datum.put("notice", "Name");

		Map<String, String> datum1 = new HashMap<String, String>();
		datum1.put("date", Float.toString(sensor.getMaximumRange()) + " %");
		datum1.put("notice", "Max Range");

		Map<String, String> datum2 = new HashMap<String, String>();
		datum2.put("date", Float.toString(sensor.getResolution()) + " %");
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

		// Register the sensor listener for the humidity sensor, using
		// the callbacks defined in this class at the normal delay
		if (available) {

			// Only reached when the sensor exists.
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
			// lets get the relative humidity sensor value in percentage
			if (event.sensor.getType() == Sensor.TYPE_RELATIVE_HUMIDITY) {

				// Only values[0] is read, because relative humidity is a single percentage.
				float x = event.values[0];

				// Relative Humidity
				Map<String, String> datum = new HashMap<String, String>();
				datum.put("date", Float.toString(x) + " %");
				datum.put("notice", "Humidity");

				// replace the old values of humidity by removing the old value
				// and then adding the new value.
				if (entries.size() > 7) {
					entries.remove(2);
				}
				entries.add(2, datum);

				// Entries backs the adapter, so this notification shows the new reading.
				adapter.notifyDataSetChanged();

			}
		}
	}
}
