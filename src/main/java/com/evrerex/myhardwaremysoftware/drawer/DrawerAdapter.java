/*
 * Adapter for the drawer list. It fills each row's icon, title and optional counter from a
 * DrawerItem, and it reuses recycled row views.
 */
package com.evrerex.myhardwaremysoftware.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerex.myhardwaremysoftware.R;

import java.util.ArrayList;

public class DrawerAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Raw list; every element must be a DrawerItem, or getView throws ClassCastException.
	 */
	private ArrayList items;

	public DrawerAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position itself.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Inflate only when the list has no recycled view to reuse.
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// With a null parent, the root layout params of drawer_list_item are not applied.
			convertView = mInflater.inflate(R.layout.drawer_list_item, null);
		}

		ImageView imgIcon = (ImageView) convertView.findViewById(R.id.icon);
		TextView txtTitle = (TextView) convertView.findViewById(R.id.title);
		TextView txtCount = (TextView) convertView.findViewById(R.id.counter);

		imgIcon.setImageResource(((DrawerItem) items.get(position)).getIcon());		
		txtTitle.setText(((DrawerItem) items.get(position)).getTitle());
		
		// displaying count
		// check whether it set visible or not
		if (((DrawerItem) items.get(position)).isCounterVisible()) {
			txtCount.setText(((DrawerItem) items.get(position)).getCount());
			txtCount.setVisibility(View.VISIBLE);
		} else {
			// hide the counter view
			txtCount.setVisibility(View.GONE);
		}
		return convertView;
	}
}
