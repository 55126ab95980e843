/*
 * Lists the default step counter's properties and, while resumed, a live step count row.
 * onCreateView checks whether the sensor exists. If it does, the method fills sensorData with
 * seven label/value rows and binds them; if not, it shows "Sensor not available". onResume
 * registers for events only when the sensor exists, and onPause unregisters. Each event rewrites
 * the live row in the same sensorData list the adapter shows.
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

public class StepCounterFragment extends android.support.v4.app.Fragment implements SensorEventListener {
	
	Context context;
	private SensorManager sensorManager;
	private Sensor sensor;
	private ListView listView;
	private SensorDataAdapter adapter;
	private ArrayList sensorData;
	/**
	 * Set in onCreateView. It gates both adapter creation and event registration, so the adapter
	 * exists whenever events can arrive.
	 */
	public boolean sensorAvailable=false;
	/**
	 * Must run after sensor and sensorData are set, because getSensorInfo reads both.
	 */
	public void setupAdapter() {

		if (sensorAvailable) {
			adapter = new SensorDataAdapter(context, getSensorInfo());
			listView.setAdapter(adapter);
			listView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.accerlometer_laout, container, false);
		listView = (ListView) v.findViewById(R.id.listView1);
		sensorData = new ArrayList();
		context = getActivity();
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		
		if (sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null) {
			sensorAvailable = true;
		}
		
		TextView view=(TextView)v.findViewById(R.id.textView1);
		if(!sensorAvailable)
		 {
			 view.setText("Sensor not available");
			 view.setVisibility(View.VISIBLE);
		 }
		

		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
		setupAdapter();
		listView.setOnItemClickListener(new ShowSensorInfoNoticeClickListener(this));
		return v;
	}

	/**
	 * Appends seven maps to sensorData and returns that same list. In each map, "notice" holds the
	 * label and "date" the value text. A second call would append seven more rows.
	 */
	public ArrayList getSensorInfo() {

		HashMap map = new HashMap();
		map.put("date", sensor.getName());
		map.put("notice", "Name");

		HashMap map1 = new HashMap();
		map1.put("date", Float.toString(sensor.getMaximumRange()));
		map1.put("notice", "Max Range");

		HashMap map2 = new HashMap();
		map2.put("date", Float.toString((sensor.getResolution())));
		map2.put("notice", "Resolution");

		HashMap map3 = new HashMap();
		// The int and the unit are joined before valueOf, so a delay of 0 gives "0 microsecond".
		map3.put("date", String.valueOf((sensor.getMinDelay()) + " microsecond"));
		map3.put("notice", "Minimum Delay");

		HashMap map4 = new HashMap();
		map4.put("date", Float.toString(sensor.getPower()) + " mA");
		map4.put("notice", "Power Consumption");

		HashMap map5 = new HashMap();
		map5.put("date", sensor.getVendor());
		map5.put("notice", "Vendor");

		HashMap map6 = new HashMap();
		map6.put("date", String.valueOf((sensor.getVersion())));
		map6.put("notice", "Version");

		sensorData.add(map);
		sensorData.add(map1);
		sensorData.add(map2);
		sensorData.add(map3);
		sensorData.add(map4);
		sensorData.add(map5);
		sensorData.add(map6);

		return sensorData;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (sensorAvailable) {
			sensorManager.registerListener(this, sensor,
					SensorManager.SENSOR_DELAY_NORMAL);
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// Unregisters this listener from every sensor, whether or not onResume registered it.
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
			
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if(event.sensor.getType()==Sensor.TYPE_STEP_COUNTER ){
		
			// The first value holds the count as a float, shown as e.g. "42.0 Step".
			float step=event.values[0];
			HashMap map2 = new HashMap();
			map2.put("date", Float.toString(step)+" Step");
			map2.put("notice", "Steps");
			
			// the live reading sits at position 2 and replaces the previous one
			if(sensorData.size()>7)
			sensorData.remove(2);
			// The first event finds 7 rows, removes none and inserts, giving 8. Each later event
			// finds 8, drops the old live row at index 2 and inserts the new one.
			sensorData.add(2, map2);
			adapter.notifyDataSetChanged();

		}

	}

}
