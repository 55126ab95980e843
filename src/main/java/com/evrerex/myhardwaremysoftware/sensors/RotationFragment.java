package com.evrerex.myhardwaremysoftware.sensors;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import com.evrerex.myhardwaremysoftware.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows screen rotation taken once at view creation; it registers no sensor listener, so the value
 * does not update while shown.
 */
public class RotationFragment extends Fragment{

	private ListView listView;
	private ArrayList data;
	Context context;
	private SensorDataAdapter adapter;
	/**
	 * Defaults to "Natural" if the rotation matches none of the four Surface constants.
	 */
	private String rotationLabel = "Natural";

	/**
	 * Show the list to the screen
	 */
	public void refreshList() {
		// Unlike the sensor fragments there is no availability check; every row is fixed text or a
		// Build field.
		adapter = new SensorDataAdapter(context, getSensorData());
		listView.setAdapter(adapter);
		listView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Initialize list
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.rotation_layout, container, false);

		listView = (ListView)v.findViewById(R.id.listView1);

		data = new ArrayList();
		context = this.getActivity();

		// Rotation is read from the default display's current orientation relative to its natural
		// one.
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int rotation = display.getRotation();

		/**
		 * Get rotation value
		 */
		if (rotation == Surface.ROTATION_0) {
			rotationLabel = "Natural";
		}
		else if (rotation == Surface.ROTATION_90) {
			rotationLabel = "90° Counter Clockwise";
		}
		else if (rotation == Surface.ROTATION_180) {
			rotationLabel = "180° Clockwise";
		}
		else if (rotation == Surface.ROTATION_270) {
			rotationLabel = "90° Clockwise";
		}
		// Called after rotationLabel is set, because getSensorData copies its current value into
		// the row.
		refreshList();

		listView.setOnItemClickListener(new ShowMagneticFieldNoticeClickListener(this));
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
		temp.put("date", "Rotation Sensor");
		temp.put("notice", "Name");
		data.add(temp);
		temp = new HashMap();

		//Add max range to data list
		temp.put("date", "360°");
		temp.put("notice", "Max Range");
		data.add(temp);
		temp = new HashMap();

		//Add rotation to data list
		temp.put("date", rotationLabel);
		// Unlike the sensor fragments, the rotation row sits at index 2 as a static entry, not a
		// live one.
		temp.put("notice", "Rotation");
		data.add(temp);
		temp = new HashMap();

		//Add resolution to data list
		temp.put("date", "90°");
		temp.put("notice", "Resolution");
		data.add(temp);
		temp = new HashMap();

		//Add min delay to data list
		temp.put("date", "On Trigger");
		temp.put("notice", "Minimum Delay");
		data.add(temp);
		temp = new HashMap();

		//Add power consumption to data list
		temp.put("date", "0 mA");
		temp.put("notice", "Power Consumption");
		data.add(temp);
		temp = new HashMap();

		//Add vendor to data list
		temp.put("date", Build.MANUFACTURER);
		temp.put("notice", "Vendor");
		data.add(temp);
		temp = new HashMap();

		//Add version to data list
		temp.put("date", "1");
		temp.put("notice", "Version");
		data.add(temp);

		// Returns the shared list; a second call duplicates all eight rows.
		return data;
	}
	
	@Override
	public void onResume() {
		// Nothing to register; rotation is only read in onCreateView.
		super.onResume();

	}
	
	@Override
	public void onPause() {
		super.onPause();

	}

}
