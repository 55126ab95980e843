/*
 * List adapter that shows one label and one value per row from a list of HashMaps keyed "notice"
 * and "date". A label containing "#" is drawn as a red bold header with its first character
 * removed; any other label is black and normal. Recycled row views are reused, so each row's style
 * is set in both branches.
 */
package com.evrerex.myhardwaremysoftware.sensors;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrerex.myhardwaremysoftware.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter showing the notice/value rows of a sensor.
 */
public class SensorDataAdapter extends BaseAdapter {

	/**
	 * Each element must be a HashMap with a non-null "notice", or getView throws.
	 */
	private ArrayList rows;
	int selected = 0;

	private Context context;
	/**
	 * Static, so each new adapter replaces the inflater that all instances use.
	 */
	private static LayoutInflater inflater = null;

	public SensorDataAdapter(Context context, ArrayList rows) {
		this.context = context;
		this.rows = rows;

		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the row map.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		
		// only inflate the view if it's null
		if (convertView == null) {
			vi = inflater.inflate(R.layout.notice_row, null);
		}

		TextView valTxt = (TextView) vi.findViewById(R.id.date);
		TextView noticeTxt = (TextView) vi.findViewById(R.id.notice);

		HashMap<String, String> row = (HashMap<String, String>) rows.get(position);

		// setting the row textview
		if (row.get("notice").contains("#")) {
			// for section header
			String header = row.get("notice").substring(1);
			noticeTxt.setText(header);
			noticeTxt.setTextColor(Color.RED);
			noticeTxt.setTypeface(null, Typeface.BOLD);
		} else {
			noticeTxt.setText((row.get("notice")));
			// Resetting colour and typeface is needed because a recycled view may still carry
			// header styling.
			noticeTxt.setTextColor(Color.BLACK);
			noticeTxt.setTypeface(null, Typeface.NORMAL);
		}

		valTxt.setText(row.get("date"));
		return vi;
	}
}
