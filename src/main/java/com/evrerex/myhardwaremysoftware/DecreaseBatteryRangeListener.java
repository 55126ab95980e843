/*
 * Steps the battery chart one day back and redraws it. Each chart mode (0, 1 or 2) passes its own
 * value to the left axis's c call and to drawChartFor, and any other mode does nothing.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

import com.github.mikephil.charting.c.l;

class DecreaseBatteryRangeListener implements View.OnClickListener {
    final Batterymonitor monitor;

    DecreaseBatteryRangeListener(Batterymonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onClick(View v) {
        // The axis is fetched on every click, even when the day is already at the floor and
        // nothing changes.
        l tempyaxis = Batterymonitor.getChart(monitor).getAxisLeft();

        // Step one day back, not below the first, and redraw the graph
        if (Batterymonitor.getChartMode(monitor) == 0) {
            // Day 1 is the floor: from day 3 two taps reach 1, and further taps leave the day and
            // chart unchanged.
            if (Batterymonitor.getDayOfWeek(monitor) > 1) {
                Batterymonitor.setDayOfWeek(monitor, Batterymonitor.getDayOfWeek(monitor) - 1);
                // Mode 0 passes 100 to both the axis call and the redraw.
                tempyaxis.c(100f);
                Batterymonitor.drawChartFor(monitor, 24,
                        100f);
            }
        } else if (Batterymonitor.getChartMode(monitor) == 1) {
            if (Batterymonitor.getDayOfWeek(monitor) > 1) {
                Batterymonitor.setDayOfWeek(monitor, Batterymonitor.getDayOfWeek(monitor) - 1);
                // Mode 1 sets the axis top to 80 but passes 100 to drawChartFor.
                tempyaxis.c(80f);
                Batterymonitor.drawChartFor(monitor, 24,
                        100f);
            }
        } else if (Batterymonitor.getChartMode(monitor) == 2) {
            if (Batterymonitor.getDayOfWeek(monitor) > 1) {
                Batterymonitor.setDayOfWeek(monitor, Batterymonitor.getDayOfWeek(monitor) - 1);
                // Mode 2 passes 5000 to both the axis call and the redraw.
                tempyaxis.c(5000f);
                Batterymonitor.drawChartFor(monitor, 24,
                        5000f);
            }
        }
    }
}
