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
import java.util.List;

/**
 * Fragment listing the light sensor's fixed properties with the live light reading inserted at row
 * index 2 once events arrive.
 */
public class LightFragment extends Fragment implements SensorEventListener{

	private ListView listView;
	private ArrayList data;
	Context context;
	private SensorDataAdapter adapter;
	/**
	 * Set only in onCreateView; gates list building and listener registration so nothing touches a
	 * null sensor.
	 */
	public boolean sensorAvailable = false;
	private	SensorManager sensorManager;
	private Sensor sensor;

	/**
	 * Show the list to the screen
	 */
	public void refreshList() {
		// Without a light sensor, getSensorData would dereference a null sensor, so the list stays
		// unset.
		if (sensorAvailable) {
			adapter = new SensorDataAdapter(context, getSensorData());
			listView.setAdapter(adapter);
			listView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Initialize list
	 */
	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.light_layout, container, false);

		listView = (ListView)v.findViewById(R.id.listView1);

		data = new ArrayList();
		// Context comes from getActivity(); getSystemService below depends on it being non-null.
		context = this.getActivity();

		/**
		 * Get list of sensors available on the device
		 */
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// Result is not read; only the getDefaultSensor check decides availability.
		List<Sensor> deviceSensors =  sensorManager.getSensorList(Sensor.TYPE_ALL);

		//Check if this sensor is available
		if (sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) != null) {
			// Success! There's a sensor.
			sensorAvailable = true;
		}

		/**
		 * If sensor is not available. Show message.
		 */
		TextView txt = (TextView) v.findViewById(R.id.textView1);
		if(!sensorAvailable){
			txt.setText("Sensor not available");
			txt.setVisibility(View.VISIBLE);
		}

		/**
		 * Initialize sensor
		 */
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
		// Must run after sensor is assigned, since getSensorData reads from it.
		refreshList();


		// Attached even when no adapter was set, so the listener must cope with an empty list.
		listView.setOnItemClickListener(new LightItemClickListener(this));
		return v;
	}

	/**
	 * Update data list. Add sensor data.
	 * @return ArrayList of the sensor specification to be shown on the list.
	 */
	public ArrayList getSensorData(){

		//Variable to hold sensor data and label
		HashMap temp = new HashMap();

		//Add Name to data list
		temp.put("date", sensor.getName());
		temp.put("notice", "Name");
		// Each row is a map with keys "date" (value text) and "notice" (label); the adapter reads
		// rows by these keys.
		data.add(temp);
		temp = new HashMap();
		
		//Add max range to data list
		temp.put("date", Float.toString(sensor.getMaximumRange()) + " lx");
		temp.put("notice", "Max Range");
		data.add(temp);
		temp = new HashMap();
		
		//Add resolution to data list
		temp.put("date", Float.toString(sensor.getResolution()) + " lx");
		temp.put("notice", "Resolution");
		data.add(temp);
		temp = new HashMap();
		
		//Add minimum delay to data list
		temp.put("date", String.valueOf(sensor.getMinDelay()) + " microsecond");
		temp.put("notice", "Minimum Delay");
		data.add(temp);
		temp = new HashMap();
		
		//Add power consumption to data list
		temp.put("date", Float.toString(sensor.getPower()) + " mA");
		temp.put("notice", "Power Consumption");
		data.add(temp);
		temp = new HashMap();
		
		//Add vendor to data list
		temp.put("date", sensor.getVendor());
		temp.put("notice", "Vendor");
		data.add(temp);
		temp = new HashMap();
		
		//Add version to data list
		temp.put("date", String.valueOf(sensor.getVersion()));
		temp.put("notice", "Version");
		data.add(temp);

		// Returns the same list instance each time; calling again appends seven more rows rather
		// than replacing them.
		return data;
	}

	/**
	 * Register listener to light sensor. Called when this fragment is displayed
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (sensorAvailable) {
			// Registers only when the sensor exists; onPause() unregisters unconditionally, which is
			// harmless if nothing was registered.
			sensorManager.registerListener(this, this.sensor, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	/**
	 * Unregister listener to light sensor. Called when this fragment is not displayed
	 */
	@Override
	public void onPause() {
		super.onPause(); // Allow system to do it's things
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * Handle changed event of light sensor. Get light intensity value and add it to data list.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		Sensor sensor = event.sensor;
		if (sensor.getType() == Sensor.TYPE_LIGHT) {
			float light = event.values[0];

			HashMap temp = new HashMap();
			temp.put("date", Float.toString(light) + " lux");
			temp.put("notice", "Light");
			// Seven static rows plus one reading gives eight; above seven means a reading already
			// sits at index 2, so it is replaced rather than stacked. The first event makes the
			// size go from 7 to 8.
			if (data.size()>7) {
				data.remove(2);
			}
			data.add(2,temp);

			// adapter is non-null here because events arrive only after registration, which
			// requires sensorAvailable.
			adapter.notifyDataSetChanged();
		}
	}


}
