package com.evrerex.myhardwaremysoftware.sensors;

import android.support.v4.view.dt;

/**
 * Passes the selected page index on to the action bar so the two selections stay in sync.
 */
class SensorsPageChangeListener implements dt {

	final SensorsActivity activity;

	SensorsPageChangeListener(SensorsActivity activity) {
		this.activity = activity;
	}

	// keep the action bar navigation in sync with the selected page
	@Override
	public void a(int pageIndex) {
		// The page index is used directly as the navigation item index, so pages and navigation
		// items must be in the same order.
		SensorsActivity.actionBarOf(activity).setSelectedNavigationItem(pageIndex);
	}

	@Override
	public void a(int position, float offset, int offsetPixels) {

	}

	@Override
	public void b(int state) {

	}
}
