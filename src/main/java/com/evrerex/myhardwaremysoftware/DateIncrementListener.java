package com.evrerex.myhardwaremysoftware;

import android.view.View;

import java.util.Calendar;

/**
 * Moves the selected day or month forward, never going past today's value.
 */
class DateIncrementListener implements View.OnClickListener {
	final Datamonitor datamonitor;

	DateIncrementListener(Datamonitor datamonitor) {
		this.datamonitor = datamonitor;
	}

	@Override
	public void onClick(View view) {

		Calendar calendar = Calendar.getInstance();
		// View mode 0 steps through days and view mode 1 through months. Calendar.MONTH counts
		// from zero, so January is 0.
		if (this.datamonitor.viewMode == 0) {
			if (this.datamonitor.selectedDay < calendar.get(Calendar.DAY_OF_MONTH)) {
				this.datamonitor.selectedDay = (1 + this.datamonitor.selectedDay);
				this.datamonitor.showDay(this.datamonitor.selectedDay);
			}

		} else if ((this.datamonitor.viewMode == 1)
				&& (this.datamonitor.selectedMonth < calendar.get(Calendar.MONTH))) {
			this.datamonitor.selectedMonth = (1 + this.datamonitor.selectedMonth);
			this.datamonitor.showMonth(this.datamonitor.selectedMonth);
		}
	}
}
