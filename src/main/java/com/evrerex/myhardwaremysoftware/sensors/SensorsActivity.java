/*
 * Activity holding a ViewPager of sensor pages with one action bar tab per entry in tabTitles. It
 * picks the starting tab from the sensor type in the "m1" extra. Choosing a tab moves the pager,
 * and page swipes go to SensorsPageChangeListener, which receives this activity.
 */
package com.evrerex.myhardwaremysoftware.sensors;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.hardware.Sensor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.evrerex.myhardwaremysoftware.R;

public class SensorsActivity extends android.support.v4.app.FragmentActivity implements ActionBar.TabListener {
	/**
	 * The tab index is used directly as the page index, so this order must match the pager
	 * adapter's pages.
	 */
	private String[] tabTitles = { "Acceleration", "Orientation", "Magnetic",
			"Proximity", "Light", "Rotation", "Gyroscope", "Gravity",
			"Temperature", "Pressure", "Humidity", "Game Rotation",
			"Step Detector", "Step Counter" };
	
	private ViewPager pager;
	private SensorPagerAdapter pagerAdapter;
	/**
	 * Static and shared; peekActionBar ignores its argument and returns the latest activity's bar.
	 */
	private static ActionBar actionBar;

	static ActionBar peekActionBar(SensorsActivity instance) {
		return actionBar;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		int lastTab = 0;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sensorsactivity);

		// getExtras returns null when the intent has no extras, and the getInt call on the next
		// line would then throw NullPointerException.
		Bundle bundle = getIntent().getExtras();
		int sensorType = bundle.getInt("m1", 0);
		// Maps the sensor type in "m1" to an index in tabTitles, and unlisted values fall back to
		// tab 0. For example, 4 opens tab 6, "Gyroscope", and 12 opens tab 10, "Humidity".
		if (sensorType == Sensor.TYPE_ACCELEROMETER)
			lastTab = 0;
		else if (sensorType == Sensor.TYPE_MAGNETIC_FIELD)
			lastTab = 2;
		else if (sensorType == Sensor.TYPE_ORIENTATION)
			lastTab = 1;
		else if (sensorType == Sensor.TYPE_GYROSCOPE)
			lastTab = 6;
		else if (sensorType == Sensor.TYPE_LIGHT)
			lastTab = 4;
		else if (sensorType == Sensor.TYPE_PRESSURE)
			lastTab = 9;
		else if (sensorType == Sensor.TYPE_TEMPERATURE)
			lastTab = 8;
		else if (sensorType == Sensor.TYPE_PROXIMITY)
			lastTab = 3;
		else if (sensorType == Sensor.TYPE_GRAVITY)
			lastTab = 7;
		else if (sensorType == Sensor.TYPE_LINEAR_ACCELERATION)
			lastTab = 0;
		else if (sensorType == Sensor.TYPE_ROTATION_VECTOR)
			lastTab = 5;
		else if (sensorType == Sensor.TYPE_RELATIVE_HUMIDITY)
			lastTab = 10;
		else if (sensorType == Sensor.TYPE_AMBIENT_TEMPERATURE)
			lastTab = 8;
		else if (sensorType == Sensor.TYPE_GAME_ROTATION_VECTOR)
			lastTab = 11;
		else if (sensorType == Sensor.TYPE_STEP_DETECTOR)
			lastTab = 12;
		else if (sensorType == Sensor.TYPE_STEP_COUNTER)
			lastTab = 13;
		else
			lastTab = 0;

		// Initialization
		pager = (ViewPager) findViewById(R.id.pager);
		actionBar = getActionBar();
		pagerAdapter = new SensorPagerAdapter(getSupportFragmentManager());

		// The adapter is set before tabs are added, because tab selection calls onTabSelected,
		// which moves the pager.
		pager.setAdapter(pagerAdapter);

		actionBar.setHomeButtonEnabled(true);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		// Adding Tabs
		for (String tabTitle : tabTitles) {
			actionBar.addTab(actionBar.newTab().setText(tabTitle)
					.setTabListener(this));

		}
		// Selecting the tab and setting the page both point at lastTab, so the tab and the page
		// agree from the start.
		actionBar.setSelectedNavigationItem(lastTab);
		pager.setCurrentItem(lastTab);

		// Attached after the initial selection, so the setup above does not go through this
		// listener.
		pager.setOnPageChangeListener(new SensorsPageChangeListener(this));
	}

	/**
	 * The tab position is used as the page index.
	 */
	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// on tab selected
		pager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

}
