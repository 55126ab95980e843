package com.evrerex.myhardwaremysoftware.sensors;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.evrerex.myhardwaremysoftware.R;

/**
 * Shows one pager page per entry in tabTitles and keeps the page and the action-bar tab in step in
 * both directions.
 */
public class SensorsActivity extends android.support.v4.app.FragmentActivity implements ActionBar.TabListener {
	private String[] tabTitles = { "Acceleration", "Orientation", "Magnetic",
			"Proximity", "Light", "Rotation", "Gyroscope", "Gravity",
			"Temperature", "Pressure", "Humidity", "Game Rotation",
			"Step Detector", "Step Counter" };
	
	private ViewPager pager;
	private SensorPagerAdapter pagerAdapter;
	/**
	 * Static, so peekActionBar returns the action bar of the most recently created activity.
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

		Bundle bundle = getIntent().getExtras();
		// The starting intent must carry extras. A missing "m1" key reads as 0 and ends on tab 0.
		int tab = bundle.getInt("m1", 0);
		// Maps "m1" to an index in tabTitles, and unlisted values fall back to tab 0. For example,
		// 4 opens tab 6, "Gyroscope", and 12 opens tab 10, "Humidity".
		if (tab == 1)
			lastTab = 0;
		else if (tab == 2)
			lastTab = 2;
		else if (tab == 3)
			lastTab = 1;
		else if (tab == 4)
			lastTab = 6;
		else if (tab == 5)
			lastTab = 4;
		else if (tab == 6)
			lastTab = 9;
		else if (tab == 7)
			lastTab = 8;
		else if (tab == 8)
			lastTab = 3;
		else if (tab == 9)
			lastTab = 7;
		else if (tab == 10)
			lastTab = 0;
		else if (tab == 11)
			lastTab = 5;
		else if (tab == 12)
			lastTab = 10;
		else if (tab == 13)
			lastTab = 8;
		else if (tab == 15)
			lastTab = 11;
		else if (tab == 18)
			lastTab = 12;
		else if (tab == 19)
			lastTab = 13;
		else
			lastTab = 0;

		// Initialization
		pager = (ViewPager) findViewById(R.id.pager);
		actionBar = getActionBar();
		pagerAdapter = new SensorPagerAdapter(getSupportFragmentManager());

		pager.setAdapter(pagerAdapter);

		actionBar.setHomeButtonEnabled(true);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		// Adding Tabs
		for (String tabTitle : tabTitles) {
			actionBar.addTab(actionBar.newTab().setText(tabTitle)
					.setTabListener(this));

		}
		// The tabs must already be added for this index to exist. The page listener is attached
		// only afterwards, so this first selection does not loop back through it.
		actionBar.setSelectedNavigationItem(lastTab);
		pager.setCurrentItem(lastTab);

		pager.setOnPageChangeListener(new SensorsPageChangeListener(this));
	}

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
