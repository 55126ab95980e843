package com.evrerex.myhardwaremysoftware;

import android.view.View;

/**
 * Moves the selected day or month back. Days stop at 1 and months stop at 0.
 */
class DateDecrementListener implements View.OnClickListener {
	final Datamonitor datamonitor;

	DateDecrementListener(Datamonitor datamonitor) {
		this.datamonitor = datamonitor;
	}

	@Override
	public void onClick(View view) {

		if (this.datamonitor.viewMode == 0 && this.datamonitor.selectedDay > 1) {
			this.datamonitor.selectedDay = (this.datamonitor.selectedDay - 1);
			this.datamonitor.showDay(this.datamonitor.selectedDay);

		} else if ((this.datamonitor.viewMode == 1) && (this.datamonitor.selectedMonth > 0)) {
			this.datamonitor.selectedMonth = (this.datamonitor.selectedMonth - 1);
			this.datamonitor.showMonth(this.datamonitor.selectedMonth);
		}
	}
}
