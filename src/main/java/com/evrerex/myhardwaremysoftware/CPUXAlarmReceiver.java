/*
 * Schedules a repeating broadcast to itself, and on each broadcast starts CPUXSchedulingService to
 * record one sample.
 */
package com.evrerex.myhardwaremysoftware;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CPUXAlarmReceiver extends BroadcastReceiver
{
    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;
    public void scheduleAlarm(Context context) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, CPUXAlarmReceiver.class);
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        // First fires 60000 ms after boot by elapsed time, then about once a minute. Being inexact
        // and non-waking, it may be batched or delayed while the device sleeps. Scheduling again
        // with the same PendingIntent replaces the earlier alarm.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,60000,
          60000, pendingIntent);
    }
    @Override
    public void onReceive(Context context, Intent intent) {

        context.startService(new Intent(context, CPUXSchedulingService.class));
    }
}
