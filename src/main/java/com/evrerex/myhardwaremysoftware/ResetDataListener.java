/*
 * Confirm handler that erases every entry in Datamonitor's data preferences file, then redraws the
 * hourly chart for the selected day.
 */
package com.evrerex.myhardwaremysoftware;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

class ResetDataListener implements DialogInterface.OnClickListener {
	final Datamonitor datamonitor;

	ResetDataListener(Datamonitor datamonitor) {
		this.datamonitor = datamonitor;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		SharedPreferences.Editor editor = this.datamonitor.getSharedPreferences(
				this.datamonitor.getString(R.string.preference_data), Context.MODE_PRIVATE).edit();
		editor.clear();
		// commit writes synchronously, so the preferences are empty before the chart is redrawn on
		// the next line.
		editor.commit();
		Datamonitor.showHourlyChart(this.datamonitor, Datamonitor.getToday(this.datamonitor));
	}
}
