/*
 * Robolectric tests for Datamonitor, Batterymonitor and SIMinfo, seeded through SamplingTest's
 * clock, prefs, battery and sample helpers. Datamonitor turns stored running byte totals into
 * per-hour or per-day megabyte differences. Batterymonitor plots stored level, temperature and
 * voltage by hour for a weekday. SIMinfo lists hourly download differences from samples. The
 * helpers read chart values back as plain float arrays for exact comparison.
 */
package com.evrerex.myhardwaremysoftware;

import static com.evrerex.myhardwaremysoftware.MainActivityTest.cell;
import static com.evrerex.myhardwaremysoftware.SamplingTest.clock;
import static com.evrerex.myhardwaremysoftware.SamplingTest.battery;
import static com.evrerex.myhardwaremysoftware.SamplingTest.prefs;
import static com.evrerex.myhardwaremysoftware.SamplingTest.sample;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.c.i;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.d.c;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MonitorsTest {

	static final long MB = 1048576;
	static final String[] MONTHS = { "January", "February", "March", "April", "May", "June", "July",
			"August", "September", "October", "November", "December" };

	@After
	public void tearDown() {
		// Setting null restores the JVM's own default zone, so a zone set during a test does not
		// carry into the next.
		TimeZone.setDefault(null);
	}

	private static String text(Activity a) {
		return ((TextView) a.findViewById(R.id.textView1)).getText().toString();
	}

	private static void click(Activity a, int button) {
		a.findViewById(button).performClick();
	}

	private static void select(Activity a, int position) {
		a.getActionBar().setSelectedNavigationItem(position);
		// Changing the action-bar item redraws through the main looper, so it is idled before the
		// chart is read.
		ShadowLooper.idleMainLooper();
	}

	/** The reset item's dialog, answered yes. */
	private static void reset(Activity a) {
		// Taps the reset item, then the positive button of the confirm dialog it opens.
		shadowOf(a).clickMenuItem(R.id.clear);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Bars as {x, download MB, upload MB}. */
	private static float[][] bars(Datamonitor d) {
		// Each bar is stacked, with getVals giving download first and upload second.
		List<c> vals = ((BarChart) d.findViewById(R.id.chart1)).getData().getDataSets().get(0).getYVals();
		float[][] out = new float[vals.size()][];
		for (int k = 0; k < out.length; k++) {
			float[] v = vals.get(k).getVals();
			out[k] = new float[] { vals.get(k).getXIndex(), v[0], v[1] };
		}
		return out;
	}

	/** Points as {x, value}. */
	private static float[][] points(Batterymonitor b) {
		List<com.github.mikephil.charting.d.i> vals =
				((LineChart) b.findViewById(R.id.chart)).getData().getDataSets().get(0).getYVals();
		float[][] out = new float[vals.size()][];
		for (int k = 0; k < out.length; k++) {
			out[k] = new float[] { vals.get(k).getXIndex(), vals.get(k).a() };
		}
		return out;
	}

	@Test
	public void datamonitorShowsOneDaysHourlyMobileDataFromTheRunningTotals() {
		// Hourly bars are differences of running totals, starting from the stored baselines of 10
		// MB down and 1 MB up. Hour 10 gives 12-10=2 and 1.5-1=0.5; hour 11 gives 15-12=3 and
		// 2-1.5=0.5. The title then sums 2+0.5+3+0.5 = 6 MB.
		clock(4, 14);
		Calendar now = Calendar.getInstance();
		int day = now.get(Calendar.DAY_OF_MONTH);
		prefs(R.string.preference_data).edit().putLong("downalarmset", 10 * MB).putLong("upalarmset", MB)
				.putLong(day + "/10hourdown", 12 * MB).putLong(day + "/10hourup", 3 * MB / 2)
				.putLong(day + "/11hourdown", 15 * MB).putLong(day + "/11hourup", 2 * MB).commit();

		Datamonitor d = Robolectric.buildActivity(Datamonitor.class).setup().get();

		assertArrayEquals(new float[][] { { 10, 2, 0.5f }, { 11, 3, 0.5f } }, bars(d));
		assertEquals(day + " " + MONTHS[now.get(Calendar.MONTH)] + "  (6 MB)", text(d));
	}

	@Test
	public void datamonitorNavigatesDaysAndMonthsAndResets() {
		clock(4, 14);
		Calendar now = Calendar.getInstance();
		int day = now.get(Calendar.DAY_OF_MONTH), month = now.get(Calendar.MONTH);
		prefs(R.string.preference_data).edit().putLong("downalarmset", 10 * MB).putLong("upalarmset", MB)
				.putLong((day - 1) + "/20hourdown", 11 * MB).putLong((day - 1) + "/20hourup", MB)
				.putLong(day + "/10hourdown", 12 * MB).putLong(day + "/10hourup", MB)
				.putLong(month + "/3daydown", 12 * MB).putLong(month + "/3dayup", 2 * MB)
				.putLong(month + "/5daydown", 15 * MB).putLong(month + "/5dayup", 2 * MB).commit();
		Datamonitor d = Robolectric.buildActivity(Datamonitor.class).setup().get();
		// the reading of an earlier day is the next hour's baseline
		assertArrayEquals(new float[][] { { 10, 1, 0 } }, bars(d));

		// Forward from today stays on today.
		click(d, R.id.button2);
		assertEquals(day, Datamonitor.getToday(d));
		click(d, R.id.button1);
		// The previous day is measured from the baselines: 11-10=1 and 1-1=0.
		assertEquals((day - 1) + " " + MONTHS[month] + "  (1 MB)", text(d));
		assertArrayEquals(new float[][] { { 20, 1, 0 } }, bars(d));
		// day clicks go one past the first of the month, and the day stays at 1.
		for (int k = 0; k < day; k++) {
			click(d, R.id.button1);
		}
		assertEquals(1, Datamonitor.getToday(d));

		select(d, 1);
		// Month view puts day d at x = d-1. Day 3 gives 12-10=2 down and 2-1=1 up; day 5 gives
		// 15-12=3 and 2-2=0. The total is 6 MB.
		assertArrayEquals(new float[][] { { 2, 2, 1 }, { 4, 3, 0 } }, bars(d));
		assertEquals(MONTHS[month] + "  (6 MB)", text(d));
		click(d, R.id.button2);
		assertEquals(month, Datamonitor.getCurrentMonth(d));
		// month+1 clicks back go one past January and stop there. One forward then gives February,
		// or January when the current month is January, because forward cannot pass the current
		// month.
		for (int k = 0; k <= month; k++) {
			click(d, R.id.button1);
		}
		assertEquals("January", text(d).split(" ")[0]);
		click(d, R.id.button2);
		assertEquals(MONTHS[Math.min(1, month)], text(d).split(" ")[0]);

		reset(d);
		// Reset empties the data preferences and the chart.
		assertEquals(0, prefs(R.string.preference_data).getAll().size());
		assertEquals(0, bars(d).length);

		// with no earlier month, January's baseline is December's total
		prefs(R.string.preference_data).edit().putLong("11down", 5).putLong("downalarmset", 9).commit();
		d.loadBaseline(0);
		// Month 0 takes its baseline from the stored December total "11down" (5), not from
		// "downalarmset" (9).
		assertEquals(5L, (long) ReflectionHelpers.getField(d, "periodDownloadBase"));
	}

	@Test
	public void batterymonitorShowsTodaysHourlyLevelTemperatureAndVoltage() {
		clock(4, 14);
		// Keys are "<weekday>/<hour><field>". Levels are fractions shown as percent, 0.57 as 57,
		// and temperature 312 shows as 31.
		prefs(R.string.preference_battery).edit().putFloat("4/9level", 0.5f).putFloat("4/10level", 0.57f)
				.putInt("4/10temp", 312).putInt("4/10voltage", 3900).commit();

		Batterymonitor b = Robolectric.buildActivity(Batterymonitor.class).setup().get();

		assertEquals("Today", text(b));
		assertArrayEquals(new float[][] { { 9, 50 }, { 10, 57 } }, points(b));
		select(b, 1);
		assertArrayEquals(new float[][] { { 10, 31 } }, points(b));
		assertEquals(80, Batterymonitor.getChart(b).getAxisLeft().getAxisMaxValue(), 0);
		select(b, 2);
		assertArrayEquals(new float[][] { { 10, 3900 } }, points(b));
		// Voltage uses a 5000 axis, against 80 for temperature.
		assertEquals(5000, Batterymonitor.getChart(b).getAxisLeft().getAxisMaxValue(), 0);

		i marker = ReflectionHelpers.getField(Batterymonitor.getChart(b), "markerView");
		marker.a(((LineChart) b.findViewById(R.id.chart)).getData().getDataSets().get(0).getYVals().get(0), 0);
		// The marker formats the value with a grouping separator.
		assertEquals("3,900", ((TextView) marker.findViewById(R.id.tvContent)).getText().toString());
	}

	@Test
	public void batterymonitorStepsWeekdaysAndResets() {
		// Going by the labels, prefix 3 is "Yesterday" and 2 is "Monday". Back stops at "Sunday",
		// and forward from today stays on "Today".
		clock(4, 14);
		prefs(R.string.preference_battery).edit().putFloat("3/8level", 0.4f).putInt("2/8temp", 250).commit();
		Batterymonitor b = Robolectric.buildActivity(Batterymonitor.class).setup().get();

		click(b, R.id.button2);
		assertEquals("Today", text(b));
		click(b, R.id.button1);
		assertEquals("Yesterday", text(b));
		assertArrayEquals(new float[][] { { 8, 40 } }, points(b));
		select(b, 1);
		click(b, R.id.button1);
		assertEquals("Monday", text(b));
		assertArrayEquals(new float[][] { { 8, 25 } }, points(b));
		assertEquals(80, Batterymonitor.getChart(b).getAxisLeft().getAxisMaxValue(), 0);
		click(b, R.id.button1);
		click(b, R.id.button1);
		assertEquals("Sunday", text(b));
		click(b, R.id.button2);
		assertEquals("Monday", text(b));

		reset(b);
		assertEquals(0, prefs(R.string.preference_battery).getAll().size());
		assertEquals(0, points(b).length);
	}

	@Test
	public void siminfoListsTodaysHourlyDownloadDifferencesFromTheSamples() {
		// Samples at hours 2, 3 and 5 yield one row per later sample: 5200000-3000000 = 2200000
		// bytes shows as "2 MB" (whole MB of 1048576), and 100000 shows as "97 KB" (whole KB of
		// 1024). The first sample only sets the base.
		battery(50, 300, 3800);
		int[][] samples = { { 2, 3000000 }, { 3, 5200000 }, { 5, 5300000 } };
		for (int[] hourAndRx : samples) {
			clock(4, hourAndRx[0]);
			sample(hourAndRx[1], 1000);
		}
		clock(4, 14);

		SIMinfo s = Robolectric.buildActivity(SIMinfo.class).setup().get();

		List<?> rows = ReflectionHelpers.getField(s, "entries");
		assertEquals(2, ((ListView) s.findViewById(R.id.listView1)).getAdapter().getCount());
		String[][] want = { { "3", "2 MB" }, { "5", "97 KB" } };
		for (int k = 0; k < 2; k++) {
			assertEquals(want[k][0], cell(rows, k, "notice"));
			assertEquals(want[k][1], cell(rows, k, "date"));
		}
	}
}
