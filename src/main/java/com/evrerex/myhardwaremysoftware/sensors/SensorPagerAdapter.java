/*
 * Supplies the fourteen sensor pages of a view pager, creating a new fragment for each index from
 * 0 to 13 in a fixed order, from the accelerometer to the step counter.
 */
package com.evrerex.myhardwaremysoftware.sensors;

import android.support.v4.app.FragmentPagerAdapter;

public class SensorPagerAdapter extends FragmentPagerAdapter {

	public SensorPagerAdapter(android.support.v4.app.FragmentManager fm) {
		super(fm);
	}

	@Override
	public android.support.v4.app.Fragment getItem(int index) {

		// An index outside 0 to 13 matches no case, so null is returned.
		android.support.v4.app.Fragment fragment = null;

		switch (index) {
		case 0:
			fragment = new AccelerometerFragment();
			break;
		case 1:
			fragment = new OrientationFragment();
			break;
		case 2:
			fragment = new MagneticFieldFragment();
			break;
		case 3:
			fragment = new ProximityFragment();
			break;
		case 4:
			fragment = new LightFragment();
			break;
		case 5:
			fragment = new RotationFragment();
			break;
		case 6:
			fragment = new GyroscopeFragment();
			break;
		case 7:
			fragment = new GravityFragment();
			break;
		case 8:

			fragment = new TemperatureFragment();
			break;
		case 9:

			fragment = new PressureFragment();
			break;
		case 10:

			fragment = new HumidityFragment();
			break;
		case 11:

			fragment = new RotationVectorFragment();
			break;
		case 12:
			fragment = new StepDetectorFragment();
			break;
		case 13:
			fragment = new StepCounterFragment();
	
		}

		return fragment;

	}

	@Override
	public int getCount() {
		// Must equal the number of cases in getItem, so that every index the pager requests gets a
		// fragment.
		return 14;
	}

}
