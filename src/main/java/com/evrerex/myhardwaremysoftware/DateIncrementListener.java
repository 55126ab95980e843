/*
 * Forward button for Datamonitor's chart: it advances the day in mode 0 or the month in mode 1 and
 * redraws the matching chart, never going past the current date.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

import java.util.Calendar;

class DateIncrementListener implements View.OnClickListener {
	final Datamonitor datamonitor;

	DateIncrementListener(Datamonitor datamonitor) {
		this.datamonitor = datamonitor;
	}

	@Override
	public void onClick(View view) {

		// A new Calendar is taken on each click, so the upper limit follows the real current date.
		Calendar calendar = Calendar.getInstance();
		if (Datamonitor.getNavigationMode(this.datamonitor) == 0) {
			// The day cannot pass today's day of month: on the 15th, a click from 14 gives 15 and
			// further clicks do nothing.
			if (Datamonitor.getToday(this.datamonitor) < calendar.get(Calendar.DAY_OF_MONTH)) {
				Datamonitor.setToday(this.datamonitor, 1 + Datamonitor.getToday(this.datamonitor));
				Datamonitor.showHourlyChart(this.datamonitor, Datamonitor.getToday(this.datamonitor));
			}

		} else if ((Datamonitor.getNavigationMode(this.datamonitor) == 1)
				&& (Datamonitor.getCurrentMonth(this.datamonitor) < calendar.get(Calendar.MONTH))) {
			// The month is capped at Calendar.MONTH, which is zero-based, so in March (2) the
			// month can rise to 2 but no further.
			Datamonitor.setCurrentMonth(this.datamonitor, 1 + Datamonitor.getCurrentMonth(this.datamonitor));
			Datamonitor.showDailyChart(this.datamonitor, Datamonitor.getCurrentMonth(this.datamonitor));
		}
	}
}
