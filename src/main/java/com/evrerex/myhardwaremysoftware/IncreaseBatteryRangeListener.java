/*
 * Steps the battery chart one day forward, never past today's day of week, and redraws it. Each
 * chart mode (0, 1 or 2) passes its own value to the left axis's c call and to drawChartFor, and
 * any other mode does nothing.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

import com.github.mikephil.charting.c.l;

import java.util.Calendar;

class IncreaseBatteryRangeListener implements View.OnClickListener {
    final Batterymonitor monitor;

    IncreaseBatteryRangeListener(Batterymonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onClick(View v) {
        // A new Calendar on each click yields today's DAY_OF_WEEK, which runs from Sunday as 1 to
        // Saturday as 7.
        Calendar calendar = Calendar.getInstance();
        l tempyaxis = Batterymonitor.getChart(monitor).getAxisLeft();

        // Step one day forward, at most up to today, and redraw the graph
        if (Batterymonitor.getChartMode(monitor) == 0) {
            // Today is the ceiling: on a Wednesday, DAY_OF_WEEK is 4, so from day 2 two taps reach
            // 4 and later taps change nothing.
            if (Batterymonitor.getDayOfWeek(monitor) < calendar.get(Calendar.DAY_OF_WEEK)) {
                Batterymonitor.setDayOfWeek(monitor, Batterymonitor.getDayOfWeek(monitor) + 1);
                // Mode 0 passes 100 to both the axis call and the redraw.
                tempyaxis.c(100f);
                Batterymonitor.drawChartFor(monitor, 24,
                        100f);
            }
        } else if (Batterymonitor.getChartMode(monitor) == 1) {
            if (Batterymonitor.getDayOfWeek(monitor) < calendar.get(Calendar.DAY_OF_WEEK)) {
                Batterymonitor.setDayOfWeek(monitor, Batterymonitor.getDayOfWeek(monitor) + 1);
                // Mode 1 sets the axis top to 80 but passes 100 to drawChartFor.
                tempyaxis.c(80f);
                Batterymonitor.drawChartFor(monitor, 24,
                        100f);
            }
        } else if (Batterymonitor.getChartMode(monitor) == 2) {
            if (Batterymonitor.getDayOfWeek(monitor) < calendar.get(Calendar.DAY_OF_WEEK)) {
                Batterymonitor.setDayOfWeek(monitor, Batterymonitor.getDayOfWeek(monitor) + 1);
                // Mode 2 passes 5000 to both the axis call and the redraw.
                tempyaxis.c(5000f);
                Batterymonitor.drawChartFor(monitor, 24,
                        5000f);
            }
        }
    }
}
