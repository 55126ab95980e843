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
 * Lists proximity sensor properties, with the live distance inserted at row index 2.
 */
public class ProximityFragment extends Fragment  implements SensorEventListener{

	private ListView listView;
	private ArrayList data;
	Context context;
	private SensorDataAdapter adapter;
	public boolean sensorAvailable = false;
	private	SensorManager sensorManager;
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
		// Layout must contain listView1 and textView1 for the lookups below.
		View v = inflater.inflate(R.layout.proximiti_layout, container, false);

		listView = (ListView)v.findViewById(R.id.listView1);

		data = new ArrayList();
		context = this.getActivity();

		/**
		 * Get list of sensors available on the device
		 */
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// Result is not read; availability depends only on getDefaultSensor.
		List<Sensor> deviceSensors =  sensorManager.getSensorList(Sensor.TYPE_ALL);

		//Check if this sensor is available
		if (sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) != null) {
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
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		// Needs sensor assigned first; getSensorData reads its properties.
		refreshList();

		listView.setOnItemClickListener(new ShowSensorDetailNoticeClickListener(this));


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

		//Add maximum range to data list
		temp.put("date", Float.toString(sensor.getMaximumRange()) + " cm");
		temp.put("notice", "Max Range");
		data.add(temp);
		temp = new HashMap();

		//Add resolution to data list
		temp.put("date", Float.toString(sensor.getResolution()) + " cm");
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

		// Same list instance is returned; another call appends seven more rows.
		return data;
	}

	/**
	 * Register listener to proximity sensor. Called when this fragment is displayed
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (sensorAvailable) {
			// Registration requires the sensor, which keeps adapter non-null for onSensorChanged.
			sensorManager.registerListener(this, this.sensor, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	/**
	 * Unregister listener to proximity sensor. Called when this fragment is not displayed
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
	 * Handle changed event of proximity sensor. Get distance and add it to data list.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		Sensor sensor = event.sensor;
		if (sensor.getType() == Sensor.TYPE_PROXIMITY) {
			float prox = event.values[0];

			HashMap temp = new HashMap();
			temp.put("date", Float.toString(prox) + " cm");
			temp.put("notice", "Proximity");
			// Once a reading occupies index 2 the list holds eight rows; the old reading is
			// removed before the new one goes in.
			if (data.size()>7) {
				data.remove(2);
			}
			data.add(2,temp);

			adapter.notifyDataSetChanged();
		}
	}

}
