package com.evrerex.myhardwaremysoftware;

import android.content.Context;
import android.widget.TextView;

/**
 * Chart marker that shows the value of the highlighted entry. Needs a layout that contains
 * tvContent.
 */
public class ChartMarkerView extends com.github.mikephil.charting.c.i {
	private TextView tvContent;

	public ChartMarkerView(Context context, int layoutResource) {
		super(context, layoutResource);
		tvContent = (TextView) findViewById(R.id.tvContent);
	}

	// callbacks every time the MarkerView is redrawn, can be used to update the
	// content (user-interface)
	@Override
	public void a(com.github.mikephil.charting.d.i e, int dataSetIndex) {

		// Entries of type f show their b() value and all other entries show a(), in both cases
		// formatted with zero decimals.
		if (e instanceof com.github.mikephil.charting.d.f) {

			com.github.mikephil.charting.d.f ce = (com.github.mikephil.charting.d.f) e;

			tvContent.setText(com.github.mikephil.charting.h.k.a(ce.b(), 0, true));
		} else {

			tvContent.setText(com.github.mikephil.charting.h.k.a(e.a(), 0, true));
		}
	}

	@Override
	public int getXOffset() {
		// A negative half-width centres the marker horizontally over the selected point.
		return -(getWidth() / 2);
	}

	@Override
	public int getYOffset() {
		// this will place the marker-view above the selected value
		return -getHeight();
	}
}
