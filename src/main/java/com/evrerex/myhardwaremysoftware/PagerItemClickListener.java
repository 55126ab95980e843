/*
 * Drawer list handler that moves MainActivity's pager to the tapped position, records it in
 * tabCount and closes the drawers.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;
import android.widget.AdapterView;

class PagerItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity mainActivity;

	PagerItemClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		System.out.println("paramInt = " + position);
		// The list position is used directly as the page index, so drawer order must match page
		// order.
		this.mainActivity.pager.setCurrentItem(position);
		this.mainActivity.tabCount = position;
		this.mainActivity.drawerLayout.closeDrawers();
	}
}
