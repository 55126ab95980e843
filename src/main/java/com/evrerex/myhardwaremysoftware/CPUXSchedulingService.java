/*
 * Takes one sample per alarm: battery level, temperature and voltage from the sticky battery
 * broadcast, plus the mobile traffic counters. It stores them under time-based keys in two
 * preference files. It then zeroes slots that still hold data from an earlier week or month, and
 * records a traffic baseline once after each reset.
 */
package com.evrerex.myhardwaremysoftware;

import android.app.IntentService;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.os.BatteryManager;

import java.util.Calendar;

public class CPUXSchedulingService extends IntentService {
    public CPUXSchedulingService() {
        super("SchedulingService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Passing a null receiver only returns the last sticky battery intent; nothing stays
        // registered.
        Intent batteryStatus = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int temperature = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
        int voltage = batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);

        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // Level over scale gives a fraction, for example 57 / 100 = 0.57, which Batterymonitor
        // multiplies by 100.
        float percentage = level / (float) scale;


        SharedPreferences battery = this.getSharedPreferences(this.getString(R.string.preference_battery), MODE_PRIVATE);
        SharedPreferences.Editor editor = battery.edit();


        SharedPreferences userData = this.getSharedPreferences(this.getString(R.string.preference_data), MODE_PRIVATE);
        SharedPreferences.Editor userdatadit = userData.edit();


        Calendar c = Calendar.getInstance();


        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int hourplusone = hour+1;


        // Example for Tuesday (3) at 14:xx on the 5th of month 0 (Calendar months start at 0):
        // setKey is "3/14", setKeywithoutWeek is "0/5", setKeywithoutMonthFetch is "5/14" and
        // nextSetKey is "3/15".
        String setKey = String.valueOf(dayOfWeek) + "/" + String.valueOf(hour);
        String setKeywithoutWeek = String.valueOf(month) + "/" + String.valueOf(dayOfMonth);
        String setKeywithoutMonthFetch = String.valueOf(dayOfMonth) + "/" + String.valueOf(hour);
        String setKeywithoutDayFetch = String.valueOf(month) + "/" + String.valueOf(dayOfMonth+1);
        String setKeywithoutDayFetchHour = String.valueOf(dayOfMonth) + "/" + String.valueOf(hourplusone);
        String nextSetKey = String.valueOf(dayOfWeek) + "/" + String.valueOf(hourplusone);

        // These counters count from boot, so each write stores the running total, and the last
        // sample taken in a month, day or hour is the one kept.
        long mobileRX = TrafficStats.getMobileRxBytes();
        long mobileTX= TrafficStats.getMobileTxBytes();


        editor.putFloat(setKey + "level", percentage);
        editor.putInt(setKey + "temp", temperature);
        editor.putInt(setKey + "voltage", voltage);
        editor.commit();



        if (mobileRX > 0) {
            userdatadit.putLong(String.valueOf(month) + "down", mobileRX);
            userdatadit.putLong(setKeywithoutWeek + "daydown", mobileRX);
            userdatadit.putLong(setKeywithoutMonthFetch + "hourdown", mobileRX);
        }

        if (mobileTX > 0) {
            userdatadit.putLong(String.valueOf(month) + "up", mobileTX);
            userdatadit.putLong(setKeywithoutWeek + "dayup", mobileTX);
            userdatadit.putLong(setKeywithoutMonthFetch + "hourup", mobileTX);
        }

        userdatadit.commit();

        // When the next hour of this weekday already holds a level, hours hour+1 to 23 are zeroed
        // so they are not shown with today's samples. At 23:xx nextSetKey is "3/24", which is
        // never written, so this branch is skipped.
        if (battery.getFloat(nextSetKey + "level", 0) > 0)
        {
            for (int i = hourplusone; i < 24; i++) {
                String futureHourKey = String.valueOf(dayOfWeek) + "/" + String.valueOf(i);
                editor.putFloat(futureHourKey + "level", 0);
                editor.putInt(futureHourKey + "temp", 0);
                editor.putInt(futureHourKey + "voltage", 0);
                editor.commit();

            }
        }
        else
            {

                // If tomorrow's daily total is already set for this month, days dayOfMonth+1 to 31
                // of this month are zeroed.
                if (userData.getLong(setKeywithoutDayFetch + "daydown", 0) > 0)
                {
                    for (int i = dayOfMonth+1; i < 32; i++)
                    {
                    String setKeyDown = String.valueOf(month) + "/" + String.valueOf(i);

                    userdatadit.putLong(setKeyDown + "daydown", 0);
                    userdatadit.putLong(setKeyDown + "dayup", 0);
                    userdatadit.commit();
                }

            }

                // Runs only when the next hour's hourdown already holds a value, and then zeroes
                // hours hour+1 to 23 for this day of the month.
                if (userData.getLong(setKeywithoutDayFetchHour + "hourdown", 0) > 0)
            {
                for (int i = hourplusone; i < 24; i++)
                {
                    String setFutureKey = String.valueOf(dayOfMonth) + "/" + String.valueOf(i);

                    userdatadit.putLong(setFutureKey + "hourdown", 0);
                    userdatadit.putLong(setFutureKey + "hourup", 0);
                    userdatadit.commit();

                }

            }


            // The baseline is taken once, while downalarmset is still 0 (as CPUXBootReceiver
            // leaves it) and mobile traffic has been counted.
            if ((userData.getLong("downalarmset", 0) == 0)&&(TrafficStats.getMobileRxBytes() >0))
            {


                userdatadit.putLong("downalarmset",TrafficStats.getMobileRxBytes());
                userdatadit.putLong("upalarmset",TrafficStats.getMobileTxBytes());
                userdatadit.commit();

            }

        }

    }
}
