/*
 * Lists the device's default game rotation vector sensor: seven fixed property rows, then three
 * rows for the first three event values, shown without units. onCreateView resolves the sensor and
 * sets the available flag; only when it is set are the rows built, the adapter attached, and the
 * fragment registered as listener in onResume. onPause removes the listener, and each event
 * replaces the three value rows in the shared entries list before the adapter refreshes.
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

public class RotationVectorFragment extends Fragment implements
		SensorEventListener {

	private SensorManager sensorManager;
	private Sensor sensor;
	/**
	 * When false, sensor stays null and neither getSensorInfo nor the listener registration runs.
	 */
	public boolean available = false;
	private ListView listView;
	/**
	 * Holds one map per row, value text under "date" and label under "notice"; the adapter is
	 * built from it.
	 */
	private ArrayList entries;
	Context context;
	private SensorDataAdapter adapter;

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
		// Uses the same accerlometer_laout layout, which must supply listView1 and textView1.
		View rootView = inflater.inflate(R.layout.accerlometer_laout,
				container, false);
		listView = (ListView) rootView.findViewById(R.id.listView1);
		entries = new ArrayList();

		context = getActivity();

		// Get the Sensor Manager from system service and then from sensor
		// manager we get the game rotation vector sensor listed in android device
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		if (sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR) != null) {
			available = true;
		}

		TextView notSupportedView = (TextView) rootView
				.findViewById(R.id.textView1);
		if (!available) {
			notSupportedView.setText("Sensor not available");
			notSupportedView.setVisibility(View.VISIBLE);
		}

		// Same lookup as the availability check above; the result is null when that check failed.
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);

		setupAdapter();

		// attach the listItemClickListener to know if user clicked on the sensor data
		listView.setOnItemClickListener(new SecondSensorItemClickListener(this));

		return rootView;
	}

	/**
	 * Max Range and Resolution get no unit suffix here, unlike Minimum Delay and Power
	 * Consumption; each call appends seven rows and needs a non-null sensor.
	 */
	public ArrayList getSensorInfo() {
		Map<String, String> datum = new HashMap<String, String>();
		datum.put("date", sensor.getName());
		datum.put("notice", "Name");

		Map<String, String> datum1 = new HashMap<String, String>();
		datum1.put("date", Float.toString(sensor.getMaximumRange()));
		datum1.put("notice", "Max Range");

		Map<String, String> datum2 = new HashMap<String, String>();
		datum2.put("date", Float.toString(sensor.getResolution()));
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

		// Register the sensor listener for the rotation vector sensor, using
		// the callbacks defined in this class at the normal delay
		if (available) {
			// Events are only delivered after this call, so onSensorChanged never runs before the
			// adapter exists.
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
			if (event.sensor.getType() == Sensor.TYPE_GAME_ROTATION_VECTOR) {

				// Only the first three values of the event are read and shown as Rotation X, Y and
				// Z.
				float x = event.values[0];
				float y = event.values[1];
				float z = event.values[2];

				// rotation In X axis
				Map<String, String> datum = new HashMap<String, String>();
				datum.put("date", Float.toString(x));
				datum.put("notice", "Rotation X");

				// rotation In Y axis
				Map<String, String> datum1 = new HashMap<String, String>();
				datum1.put("date", Float.toString(y));
				datum1.put("notice", "Rotation Y");

				// rotation In Z axis
				Map<String, String> datum2 = new HashMap<String, String>();
				datum2.put("date", Float.toString(z));
				datum2.put("notice", "Rotation Z");

				// replace the values rotation X, Y and Z by removing first
				// the existing values and then adding new values.
				if (entries.size() > 7) {
					// Removing at index 2 three times clears the previous three rotation rows,
					// since each removal shifts the next down.
					entries.remove(2);
					entries.remove(2);
					entries.remove(2);
				}
				// Adding Z, Y, X at index 2 in that order yields X, Y, Z at indices 2 to 4. On the
				// first event the list holds 7 rows, so nothing is removed and it grows to 10;
				// every later event finds 10 > 7 and swaps the three rows.
				entries.add(2, datum2);
				entries.add(2, datum1);
				entries.add(2, datum);

				adapter.notifyDataSetChanged();

			}
		}
	}
}
