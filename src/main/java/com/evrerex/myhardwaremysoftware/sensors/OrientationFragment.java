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

/**
 * Lists orientation sensor properties with live azimuth, pitch and roll rows inserted at indices 2
 * to 4.
 */
public class OrientationFragment extends Fragment  implements SensorEventListener{

	private ListView listView;
	private ArrayList data;
	Context context;
	private SensorDataAdapter adapter;
	public boolean sensorAvailable = false;
	private SensorManager sensorManager;
	private Sensor sensor;
	
	/**
	 * Show the list to the screen
	 */
	public void refreshList() {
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
		View v = inflater.inflate(R.layout.orientation_layout, container, false);

		listView = (ListView)v.findViewById(R.id.listView1);

		// Fresh list per view creation so rows from an earlier view do not carry over.
		data = new ArrayList(); 
		context = this.getActivity();
		
		/**
		 * Initialize sensor manager
		 */
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// Availability decides whether the list is built; with no sensor, getSensorData would hit
		// a null sensor.
		if (sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION) != null) {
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
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		// Runs after sensor is set; it reads the sensor's name, range and other properties.
		refreshList();


		listView.setOnItemClickListener(new OrientationItemClickListener(this));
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
		data.add(temp);
		temp = new HashMap();

		//Add max range to data list
		temp.put("date", Float.toString(sensor.getMaximumRange()) + "°");
		temp.put("notice", "Max Range");
		data.add(temp);
		temp = new HashMap();

		//Add resolution to data list
		temp.put("date", Float.toString(sensor.getResolution()) + "°");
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

		// Returns the shared list; repeated calls append another seven rows.
		return data;
	}

	/**
	 * Register listener to orientation sensor. Called when this fragment is displayed
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (sensorAvailable) {
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	/**
	 * Unregister listener to orientation sensor. Called when this fragment is not displayed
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
	 * Handle changed event of orientation sensor. Get azimuth, pitch, roll values and add them to data list.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		Sensor sensor = event.sensor;
		if (sensor.getType() == Sensor.TYPE_ORIENTATION) {
			float azimuth = event.values[0];
			float pitch = event.values[1];
			float roll = event.values[2];

			HashMap temp = new HashMap();
			temp.put("date", Float.toString(azimuth) + "°");
			temp.put("notice", "Azimuth");
			HashMap temppitch = new HashMap();
			temppitch.put("date", Float.toString(pitch) + "°");
			temppitch.put("notice", "Pitch");
			HashMap temproll = new HashMap();
			temproll.put("date", Float.toString(roll) + "°");
			temproll.put("notice", "Roll");
			// Three earlier readings at indices 2 to 4 are dropped only once they exist; the first
			// event grows the list from 7 to 10.
			if (data.size()>7) {
				data.remove(2);
				data.remove(2);
				data.remove(2);
			}
			// Inserted in reverse so the final order at indices 2, 3, 4 is azimuth, pitch, roll.
			data.add(2,temproll);
			data.add(2,temppitch);
			data.add(2,temp);
			// adapter exists because the listener is registered only when the sensor, and so the
			// adapter, was set up.
			adapter.notifyDataSetChanged();
		}
	}

}
