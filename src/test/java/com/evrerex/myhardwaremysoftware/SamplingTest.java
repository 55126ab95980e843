/*
 * Robolectric tests of the background sampling. A boot broadcast must leave one repeating
 * one-minute alarm that starts CPUXSchedulingService. Each run of that service stores the
 * battery's level, temperature and voltage, and the mobile byte counters, in two SharedPreferences
 * files under keys built from the clock. The helpers fix the clock to a chosen weekday and hour,
 * post the sticky battery broadcast and set the counters before one service run, so each test can
 * compute the keys it expects. Because clock changes the JVM's default time zone, tearDown
 * restores it after every test.
 */
package com.evrerex.myhardwaremysoftware;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTrafficStats;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SamplingTest {

	/**
	 * Milliseconds in an hour and in a week; clock does all its arithmetic modulo WEEK.
	 */
	static final long HOUR = 3600000L, WEEK = 7 * 24 * HOUR;

	/**
	 * Sets the clock's zone so that it reads weekday dayOfWeek (1 = Sunday), hour:30, on a day of
	 * the month from 2 to 28.
	 */
	static void clock(int dayOfWeek, int hour) {
		// The epoch began on a Thursday, four days after a Sunday 0:00 UTC, so adding four days
		// and reducing modulo a week gives the time since the latest Sunday midnight in UTC.
		long now = Math.floorMod(System.currentTimeMillis() + 4 * 24 * HOUR, WEEK); // since Sunday 0:00
		// Target position in the week, e.g. Wednesday (4) at 14 gives (3 * 24 + 14) h + 30 min =
		// 86.5 h; the half hour keeps a sample taken moments later inside the same hour slot.
		long want = ((dayOfWeek - 1) * 24 + hour) * HOUR + HOUR / 2;
		// A zone offset congruent to want - now modulo a week makes local time read the wanted
		// weekday and time. The difference is folded into plus or minus half a week, moved two
		// weeks back, and then moved a week forward after each failed try. For example, now 34 h
		// (Monday 10:00) and want 86.5 h give 52.5 h, so the first offset is -283.5 h.
		for (long off = Math.floorMod(want - now + WEEK / 2, WEEK) - WEEK / 2 - 2 * WEEK; ; off += WEEK) {
			TimeZone.setDefault(new SimpleTimeZone((int) off, "test"));
			int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
			// Stops at the first week whose local date lies between the 2nd and the 28th; the
			// tests build their day keys from this date.
			if (day > 1 && day < 29) {
				return;
			}
		}
	}

	/**
	 * Opens the preference file whose name is held in the string resource name.
	 */
	static SharedPreferences prefs(int name) {
		Application app = RuntimeEnvironment.getApplication();
		return app.getSharedPreferences(app.getString(name), Context.MODE_PRIVATE);
	}

	/** The sticky battery broadcast the service reads. */
	static void battery(int level, int temperature, int voltage) {
		RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
				.putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
				.putExtra(BatteryManager.EXTRA_VOLTAGE, voltage));
	}

	@After
	public void tearDown() {
		// Null restores the JVM's original default zone, undoing the zone that clock installed.
		TimeZone.setDefault(null);
	}

	/**
	 * Sets only the mobile traffic counters, then creates the intent service and handles one
	 * intent, which is one sampling pass.
	 */
	static void sample(int rx, int tx) {
		ShadowTrafficStats.setMobileRxBytes(rx);
		ShadowTrafficStats.setMobileTxBytes(tx);
		Robolectric.buildIntentService(CPUXSchedulingService.class).create().handleIntent();
	}

	@Test
	public void alarmRepeatsEveryMinuteAndStartsTheServiceBootReschedulesAndClearsData() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		// Seeds a day counter and a baseline so the boot handling has something to clear, and a
		// battery slot to show that file is left alone.
		prefs(R.string.preference_data).edit().putLong("0/1daydown", 7).putLong("downalarmset", 5).commit();
		prefs(R.string.preference_battery).edit().putFloat("1/1level", 0.5f).commit();

		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		ShadowLooper.idleMainLooper();

		assertEquals(1, alarms.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.type);
		assertEquals(60000, alarm.interval);
		// After boot only the two baselines remain in the data file, both reset to 0; the seeded
		// day counter is gone.
		assertEquals(2, prefs(R.string.preference_data).getAll().size());
		assertEquals(0, prefs(R.string.preference_data).getLong("downalarmset", -1));
		assertEquals(0, prefs(R.string.preference_data).getLong("upalarmset", -1));
		assertEquals(0.5f, prefs(R.string.preference_battery).getFloat("1/1level", 0), 0);

		// Firing the alarm and running the main looper delivers its pending intent, which must
		// start the sampling service.
		alarms.fireAlarm(alarm);
		ShadowLooper.idleMainLooper();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(CPUXSchedulingService.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void oneSampleStoresBatteryAndMobileCountersUnderTimeKeys() {
		clock(4, 14);
		Calendar c = Calendar.getInstance();
		// Calendar months count from 0, so the month part of a key is one less than the calendar
		// month.
		String month = String.valueOf(c.get(Calendar.MONTH)), day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
		battery(57, 312, 3900);

		sample(3000000, 400000);

		SharedPreferences b = prefs(R.string.preference_battery), d = prefs(R.string.preference_data);
		// Battery keys are weekday/hour, so Wednesday at 14 gives 4/14; level 57 over scale 100 is
		// stored as 0.57.
		assertEquals(0.57f, b.getFloat("4/14level", 0), 1e-6);
		assertEquals(312, b.getInt("4/14temp", 0));
		assertEquals(3900, b.getInt("4/14voltage", 0));
		// Data keys use month, month/day and day/hour; on the first sample each slot holds the raw
		// counter, 3000000 down and 400000 up.
		assertEquals(3000000, d.getLong(month + "down", 0));
		assertEquals(400000, d.getLong(month + "up", 0));
		assertEquals(3000000, d.getLong(month + "/" + day + "daydown", 0));
		assertEquals(400000, d.getLong(month + "/" + day + "dayup", 0));
		assertEquals(3000000, d.getLong(day + "/14hourdown", 0));
		assertEquals(400000, d.getLong(day + "/14hourup", 0));
	}

	@Test
	public void sampleZeroesLaterSlotsAndTakesTheBaselineOnce() {
		clock(4, 14);
		Calendar c = Calendar.getInstance();
		int month = c.get(Calendar.MONTH), day = c.get(Calendar.DAY_OF_MONTH);
		battery(50, 300, 3800);
		SharedPreferences b = prefs(R.string.preference_battery), d = prefs(R.string.preference_data);
		// last week's samples in this weekday's later hours are zeroed first
		b.edit().putFloat("4/15level", 0.9f).putInt("4/23temp", 280).putFloat("4/13level", 0.8f).commit();
		// Seeds a later hour slot of today; it is checked only after the second sample.
		d.edit().putLong(day + "/15hourdown", 9).commit();
		sample(1000, 100);
		assertEquals(0, b.getFloat("4/15level", -1), 0);
		assertEquals(0, b.getInt("4/23temp", -1));
		assertEquals(0.8f, b.getFloat("4/13level", 0), 0);

		// then last month's later days and hours of this day are zeroed and the baseline taken
		d.edit().putLong(month + "/" + (day + 1) + "daydown", 9).putLong(month + "/31dayup", 8)
				.putLong(day + "/23hourup", 7).commit();
		sample(2000, 200);
		assertEquals(0, d.getLong(month + "/" + (day + 1) + "daydown", -1));
		assertEquals(0, d.getLong(month + "/31dayup", -1));
		assertEquals(0, d.getLong(day + "/15hourdown", -1));
		assertEquals(0, d.getLong(day + "/23hourup", -1));
		// The baseline equals the counters of the second sample, 2000 and 200.
		assertEquals(2000, d.getLong("downalarmset", 0));
		assertEquals(200, d.getLong("upalarmset", 0));

		// A third sample with higher counters leaves the baseline at 2000, so it is taken only
		// once.
		sample(3000, 300);
		assertEquals(2000, d.getLong("downalarmset", 0));
	}
}
