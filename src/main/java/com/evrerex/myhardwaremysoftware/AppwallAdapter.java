package com.evrerex.myhardwaremysoftware;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Shows each ad of the app wall as a one-line row. Positions index the same list that
 * AppwallItemClickListener reads, so the list must not change behind the adapter.
 */
public class AppwallAdapter extends ArrayAdapter {

	public AppwallAdapter(Context context, ArrayList ads) {
		super(context, android.R.layout.simple_list_item_1, ads);
	}
}
