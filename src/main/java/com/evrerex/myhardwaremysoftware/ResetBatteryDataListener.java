/*
 * Dialog confirm handler that clears every key in the battery preference file and then redraws the
 * battery chart.
 */
package com.evrerex.myhardwaremysoftware;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

class ResetBatteryDataListener implements DialogInterface.OnClickListener {
    final Batterymonitor monitor;

    ResetBatteryDataListener(Batterymonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reset the saved battery data
        SharedPreferences.Editor edit = monitor.getSharedPreferences(monitor.getString(R.string.preference_battery), Context.MODE_PRIVATE).edit();
        edit.clear();
        // commit writes the cleared file synchronously, so the write is done before the chart is
        // redrawn.
        edit.commit();

        // Redraw the graph
        Batterymonitor.drawChartFor(monitor, 24, 100f);
    }
}
