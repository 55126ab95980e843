/*
 * After boot, restarts the periodic sampling alarm and wipes the usage preferences. It leaves zero
 * in downalarmset and upalarmset so that the scheduling service takes a new baseline.
 */
package com.evrerex.myhardwaremysoftware;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class CPUXBootReceiver extends BroadcastReceiver
{
    CPUXAlarmReceiver alarmReceiver = new CPUXAlarmReceiver();
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            alarmReceiver.scheduleAlarm(context);

			SharedPreferences userData = context.getSharedPreferences(context.getString(R.string.preference_data), Context.MODE_PRIVATE);
			SharedPreferences.Editor userdatadit = userData.edit();
			// This removes everything under preference_data, including the day and hour traffic
			// totals; the battery preferences are untouched.
			userdatadit.clear();
			userdatadit.putLong("downalarmset", 0);

            userdatadit.putLong("upalarmset", 0);
            userdatadit.commit();
        }
    }
}
