/*
 * Back button for Datamonitor's chart. In navigation mode 0 it moves the selected day back and
 * redraws the hourly chart. In mode 1 it moves the month back and redraws the daily chart.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

class DateDecrementListener implements View.OnClickListener {
	final Datamonitor datamonitor;

	DateDecrementListener(Datamonitor datamonitor) {
		this.datamonitor = datamonitor;
	}

	@Override
	public void onClick(View view) {

		// The day stops at 1 and the month at 0, matching the zero-based Calendar.MONTH used by
		// DateIncrementListener. At those limits, and in any other mode, the click does nothing.
		if (Datamonitor.getNavigationMode(this.datamonitor) == 0 && Datamonitor.getToday(this.datamonitor) > 1) {
			Datamonitor.setToday(this.datamonitor, Datamonitor.getToday(this.datamonitor) - 1);
			Datamonitor.showHourlyChart(this.datamonitor, Datamonitor.getToday(this.datamonitor));

		} else if ((Datamonitor.getNavigationMode(this.datamonitor) == 1) && (Datamonitor.getCurrentMonth(this.datamonitor) > 0)) {
			Datamonitor.setCurrentMonth(this.datamonitor, Datamonitor.getCurrentMonth(this.datamonitor) - 1);
			Datamonitor.showDailyChart(this.datamonitor, Datamonitor.getCurrentMonth(this.datamonitor));
		}
	}
}
