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
 * Same layout as the light fragment, but three live rows (X, Y, Z) are inserted at indices 2 to 4.
 */
public class MagneticFieldFragment extends Fragment  implements SensorEventListener{

	private ListView listView;
	private ArrayList data;
	Context context;
	private SensorDataAdapter adapter;
	/**
	 * Private here, unlike the other sensor fragments, so outside classes cannot read it.
	 */
	private boolean sensorAvailable = false;
	private	SensorManager sensorManager;
	private Sensor sensor;

	/**
	 * Show the list to the screen
	 */
	public void refreshList() {
		if (sensorAvailable) {
			adapter = new SensorDataAdapter(context, getSensorData());
			listView.setAdapter(adapter);
		}
	}
	
	/**
	 * Initialize list
	 */
	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Reuses the accerlometer_laout layout; it must provide listView1 and textView1.
		View v = inflater.inflate(R.layout.accerlometer_laout, container, false);

		listView = (ListView)v.findViewById(R.id.listView1);

		data = new ArrayList();
		context = this.getActivity();
		
		
		/**
		 * Get list of sensors available on the device
		 */
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// Result is not read; availability is decided by getDefaultSensor alone.
		List<Sensor> deviceSensors =  sensorManager.getSensorList(Sensor.TYPE_ALL);
		
		//Check if this sensor is available
		if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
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
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		// Must follow the sensor assignment because getSensorData reads its properties.
		refreshList();


		listView.setOnItemClickListener(new MagneticFieldItemClickListener(this));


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
		temp.put("date", Float.toString(sensor.getMaximumRange()) + " μT");
		temp.put("notice", "Max Range");
		data.add(temp);
		temp = new HashMap();

		//Add resolution to data list
		temp.put("date", Float.toString(sensor.getResolution()) + " μT");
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

		// Same list instance is returned; a second call duplicates all seven rows.
		return data;
	}
	
	/**
	 * Register listener to magnetic field sensor. Called when this fragment is displayed
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (sensorAvailable) {
			// Registration happens only when a sensor was found, which keeps adapter non-null in
			// onSensorChanged.
			sensorManager.registerListener(this, this.sensor, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	/**
	 * Unregister listener to magnetic field sensor. Called when this fragment is not displayed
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
	 * Handle changed event of magnetic field sensor. Get the x, y, z value and add them to data list.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		Sensor sensor = event.sensor;
		if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];

			HashMap temp = new HashMap();
			temp.put("date", Float.toString(x) + " μT");
			temp.put("notice", "Magnetic field X");
			HashMap tempy = new HashMap();
			tempy.put("date", Float.toString(y) + " μT");
			tempy.put("notice", "Magnetic field Y");
			HashMap tempz = new HashMap();
			tempz.put("date", Float.toString(z) + " μT");
			tempz.put("notice", "Magnetic field Z");
			
			// With seven static rows, size above seven means the three previous readings occupy
			// indices 2 to 4. Removing index 2 three times drops them as later rows shift down.
			if (data.size()>7) {
				data.remove(2);
				data.remove(2);
				data.remove(2);
			}
			// Inserting Z, then Y, then X at index 2 leaves them in X, Y, Z order: after all
			// three, index 2 is X, 3 is Y, 4 is Z.
			data.add(2,tempz);
			data.add(2,tempy);
			data.add(2,temp);
			adapter.notifyDataSetChanged();
		}
	}

}
