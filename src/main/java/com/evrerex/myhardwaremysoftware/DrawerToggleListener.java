/*
 * Drawer toggle tied to MainActivity that calls invalidateOptionsMenu whenever the drawer finishes
 * opening or closing. The activity then rebuilds its action bar menu for the new drawer state.
 */
package com.evrerex.myhardwaremysoftware;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerToggleListener extends android.support.v4.app.ActionBarDrawerToggle {
	final MainActivity mainActivity;

	DrawerToggleListener(MainActivity mainActivity, Activity activity,
			DrawerLayout drawerLayout, int iconRes, int openDescRes,
			int closeDescRes) {
		// The activity passed here drives the toggle itself, while mainActivity is kept only for
		// the menu invalidation.
		super(activity, drawerLayout, iconRes, openDescRes, closeDescRes);
		this.mainActivity = mainActivity;
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		mainActivity.invalidateOptionsMenu();
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		mainActivity.invalidateOptionsMenu();
	}
}
