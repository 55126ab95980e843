package com.evrerex.myhardwaremysoftware;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each ad of the app wall as a one-line row. Positions index the same list that
 * AppwallItemClickListener reads, so the list must not change behind the adapter.
 */
public class AppwallAdapter extends BaseAdapter {

	private Context context;
	private ArrayList ads;

	public AppwallAdapter(Context context, ArrayList ads) {
		this.context = context;
		this.ads = ads;
	}

	@Override
	public int getCount() {
		return ads.size();
	}

	@Override
	public Object getItem(int position) {
		return ads.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(android.R.layout.simple_list_item_1,
					parent, false);
		}

		TextView title = (TextView) convertView.findViewById(android.R.id.text1);
		title.setText(ads.get(position).toString());
		return convertView;
	}
}
