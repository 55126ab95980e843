/*
 * Mirrors ViewPager page selection onto the activity's action bar; scroll callbacks are ignored.
 */
package com.evrerex.myhardwaremysoftware.sensors;

import android.support.v4.view.ViewPager;

class SensorsPageChangeListener implements ViewPager.OnPageChangeListener {

	final SensorsActivity activity;

	SensorsPageChangeListener(SensorsActivity activity) {
		this.activity = activity;
	}

	// keep the action bar navigation in sync with the selected page
	@Override
	public void onPageSelected(int pageIndex) {
		// The page index is used unchanged as the navigation item index, so tab order must match
		// page order.
		SensorsActivity.peekActionBar(activity).setSelectedNavigationItem(pageIndex);
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
