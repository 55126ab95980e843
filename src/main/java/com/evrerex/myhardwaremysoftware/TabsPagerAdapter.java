package com.evrerex.myhardwaremysoftware;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of the main pager, in the order of MainActivity's tabTitles, so a tab, a drawer row and a
 * page share one index.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {

	public TabsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		switch (index) {
		case 0:
			return new CpuFragment();
		case 1:
			return new SystemFragment();
		case 2:
			return new NetworkFragment();
		case 3:
			return new BatteryFragment();
		case 4:
			return new SensorsFragment();
		case 5:
			return new SystemInfoFragment();
		case 6:
			return new CameraFragment();
		case 7:
			return new FlashlightFragment();
		case 8:
			return new CompassFragment();
		case 9:
			return new MagnetFragment();
		}
		return null;
	}

	@Override
	public int getCount() {
		// One page per entry of tabTitles
		return 10;
	}
}
