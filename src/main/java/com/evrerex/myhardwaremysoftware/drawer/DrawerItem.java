package com.evrerex.myhardwaremysoftware.drawer;

/**
 * One row of the drawer: a title and an icon, with a counter that stays hidden.
 */
public class DrawerItem {

	private String title;
	private int icon;
	private String count = "0";
	private boolean isCounterVisible = false;

	public DrawerItem(String title, int icon) {
		this.title = title;
		this.icon = icon;
	}

	public String getTitle() {
		return this.title;
	}

	public int getIcon() {
		return this.icon;
	}

	public String getCount() {
		return this.count;
	}

	public boolean isCounterVisible() {
		return this.isCounterVisible;
	}
}
