/*
 * Robolectric tests of the sensor screens: the sensor list page of MainActivity, SensorsActivity
 * with its fourteen tabs and pages, and the compass and magnetometer views. add registers fake
 * sensors named S plus the type, with a maximum range of ten times the type, so each page's
 * expected text follows from the type alone. send delivers one event to every registered listener.
 * Pages are reached through the pager and found by the tag FragmentPagerAdapter gives them. Rows
 * are read and tapped through the list's own adapter, the same path a real tap takes.
 */
package com.evrerex.myhardwaremysoftware;

import static com.evrerex.myhardwaremysoftware.MainActivityTest.cell;
import static com.evrerex.myhardwaremysoftware.MainActivityTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Surface;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ListView;
import android.widget.TextView;

import com.evrerex.myhardwaremysoftware.sensors.SensorsActivity;
import com.google.android.gms.plus.PlusOneButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTypeface;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SensorsTest {

	/** The sensor type behind each SensorsActivity page; page 5 (Rotation) has none. */
	static final int[] TYPES = { 1, 3, 2, 8, 5, 0, 4, 9, 13, 6, 12, 15, 18, 19 };

	static SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/**
	 * Type 13, for example, gives the name S13 and a maximum range of 130.
	 */
	static Sensor add(int type) {
		Sensor sensor = ShadowSensor.newInstance(type);
		shadowOf(sensor).setName("S" + type);
		shadowOf(sensor).setMaximumRange(type * 10);
		shadowOf(sensors()).addSensor(sensor);
		return sensor;
	}

	static void send(Sensor sensor, float... values) {
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
	}

	/**
	 * Opens SensorsActivity with the extra m1, which chooses the starting page as mapped in
	 * sensorsActivityMapsM1AndKeepsTabsAndPagesInStep.
	 */
	static SensorsActivity open(int m1) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SensorsActivity.class).putExtra("m1", m1);
		return Robolectric.buildActivity(SensorsActivity.class, intent).setup().get();
	}

	static ViewPager pager(Activity activity) {
		return (ViewPager) activity.findViewById(R.id.pager);
	}

	/** Shows page i of SensorsActivity and returns its fragment. */
	static Fragment show(SensorsActivity activity, int i) {
		pager(activity).setCurrentItem(i);
		// Runs pending main-thread work so the chosen page's fragment and view exist before the
		// lookup.
		ShadowLooper.idleMainLooper();
		// FragmentPagerAdapter tags each fragment android:switcher:<pager id>:<position>; the
		// lookup gives null for a page that was never made.
		return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
	}

	static ListView list(Fragment page) {
		return (ListView) page.getView().findViewById(R.id.listView1);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Row i of a page's list as "label : value", as its dialog title reads it. */
	static String row(Fragment page, int i) {
		ListView list = list(page);
		// A null convertView makes the adapter inflate a fresh row, so the text is read from what
		// the adapter builds now.
		View view = list.getAdapter().getView(i, null, list);
		return text(view, R.id.notice) + " : " + text(view, R.id.date);
	}

	/** Taps row i; returns the dialog that opens, already checked to close on OK. */
	static AlertDialog tap(Fragment page, int i) {
		ListView list = list(page);
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Fails if the tap opened no dialog; pressing OK and running the looper must then dismiss
		// it.
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		return dialog;
	}

	static String help(String label) {
		Context context = RuntimeEnvironment.getApplication();
		// Whitespace is stripped to form a string resource name, e.g. the label Max Range looks up
		// MaxRange; an unknown name gives id 0, and getString then throws.
		return context.getString(context.getResources().getIdentifier(label.replaceAll("\\s", ""), "string",
				context.getPackageName()));
	}

	@Test
	public void sensorsPageListsSensorsAndARowOpensItsPage() {
		add(Sensor.TYPE_ACCELEROMETER);
		add(Sensor.TYPE_GYROSCOPE);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Page 4 of MainActivity's pager lists the sensors.
		main.pager.setCurrentItem(4);
		ShadowLooper.idleMainLooper();
		SensorsFragment fragment = page(main, SensorsFragment.class);
		List<?> items = SensorsFragment.getSensorItems(fragment);
		assertEquals(2, items.size());
		// Row 1 is the gyroscope: notice shows its name S4 and date shows its type number.
		assertEquals("S4", cell(items, 1, "notice"));
		assertEquals("4", cell(items, 1, "date"));
		assertEquals("2 Sensors are avilable on your device", text(fragment.getView(), R.id.textView1));

		ListView list = (ListView) fragment.getView().findViewById(R.id.listView1);
		// Tapping a row starts SensorsActivity with the row's sensor type as m1.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(SensorsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(4, intent.getIntExtra("m1", 0));

		SensorsActivity activity = Robolectric.buildActivity(SensorsActivity.class, intent).setup().get();
		// m1 4 selects page 6, whose type in TYPES is 4, together with its tab.
		assertEquals(6, pager(activity).getCurrentItem());
		assertEquals("Gyroscope", activity.getActionBar().getSelectedTab().getText());
	}

	@Test
	public void sensorsActivityMapsM1AndKeepsTabsAndPagesInStep() {
		// Each m1 found in TYPES opens the page of that type. 11 opens Rotation page 5, 7 opens
		// page 8 like 13, and 10 and 14 fall back to page 0.
		int[][] m1ToPage = { { 1, 0 }, { 2, 2 }, { 3, 1 }, { 4, 6 }, { 5, 4 }, { 6, 9 }, { 7, 8 }, { 8, 3 },
				{ 9, 7 }, { 10, 0 }, { 11, 5 }, { 12, 10 }, { 13, 8 }, { 15, 11 }, { 18, 12 }, { 19, 13 },
				{ 14, 0 } };
		for (int[] pair : m1ToPage) {
			SensorsActivity activity = open(pair[0]);
			assertEquals("m1 " + pair[0], pair[1], pager(activity).getCurrentItem());
			assertEquals("m1 " + pair[0], pair[1], activity.getActionBar().getSelectedNavigationIndex());
		}

		SensorsActivity activity = open(1);
		assertEquals(14, activity.getActionBar().getTabCount());
		assertEquals(14, pager(activity).getAdapter().getCount());
		assertEquals("Step Counter", activity.getActionBar().getTabAt(13).getText());
		// Selecting a tab moves the pager, and moving the pager selects the tab, so both stay on
		// the same index.
		activity.getActionBar().selectTab(activity.getActionBar().getTabAt(12));
		assertEquals(12, pager(activity).getCurrentItem());
		pager(activity).setCurrentItem(3);
		assertEquals(3, activity.getActionBar().getSelectedNavigationIndex());
	}

	/** The shared pattern: seven properties and a row dialog through the page's own listener. */
	@Test
	public void everySensorPageShowsItsPropertiesAndRowDialogs() {
		// Registers one sensor for every page except Rotation, whose entry in TYPES is 0.
		for (int type : TYPES) {
			if (type != 0) {
				add(type);
			}
		}
		SensorsActivity activity = open(1);
		for (int i = 0; i < 14; i++) {
			// Rotation page 5 is skipped because it reads the display, not a sensor.
			if (i == 5) {
				continue;
			}
			Fragment page = show(activity, i);
			assertEquals("page " + i, 7, list(page).getAdapter().getCount());
			assertEquals("Name : S" + TYPES[i], row(page, 0));
			// Row 1 is compared as a prefix: page 8, type 13, must start with Max Range : 130.0.
			assertTrue(row(page, 1), row(page, 1).startsWith("Max Range : " + TYPES[i] * 10f));
			assertEquals("Minimum Delay", row(page, 3).split(" : ")[0]);
			assertEquals("Version", row(page, 6).split(" : ")[0]);
			// Opens row 1's dialog, whose title repeats the row and whose message is the MaxRange
			// help string.
			AlertDialog dialog = tap(page, 1);
			// Android refuses a dialog window that belongs to no activity.
			assertEquals("page " + i, activity, ((ContextWrapper) dialog.getContext()).getBaseContext());
			assertEquals(row(page, 1), shadowOf(dialog).getTitle());
			assertEquals(help("MaxRange"), shadowOf(dialog).getMessage());
		}
	}

	@Test
	public void sensorPagesWithoutTheirSensorSayNotAvailable() {
		// No sensors are added, so every sensor page falls back to its notice.
		SensorsActivity activity = open(1);
		for (int i = 0; i < 14; i++) {
			if (i != 5) {
				Fragment page = show(activity, i);
				TextView notice = (TextView) page.getView().findViewById(R.id.textView1);
				assertEquals("page " + i, "Sensor not available", notice.getText().toString());
				assertEquals(View.VISIBLE, notice.getVisibility());
				// Without a sensor the list gets no adapter at all, not an empty one.
				assertNull(list(page).getAdapter());
			}
		}
	}

	/** Pages with three axes insert readings at rows 2 to 4 and replace them on the next event. */
	@Test
	public void threeAxisPagesShowLiveReadingsAtRows2To4() {
		// Each round adds one sensor and opens a fresh activity; sensors from earlier rounds stay
		// registered for the rest of the test.
		for (int i : new int[] { 0, 1, 2, 6, 7, 11 }) {
			Sensor sensor = add(TYPES[i]);
			Fragment page = show(open(1), i);
			// Two events: the second must replace the three readings rather than add three more.
			send(sensor, 1, 2, 3);
			send(sensor, 4, 5, 6);
			// Seven property rows plus three readings make ten.
			assertEquals("page " + i, 10, list(page).getAdapter().getCount());
			assertTrue(row(page, 2), row(page, 2).contains(" : 4.0"));
			assertTrue(row(page, 3), row(page, 3).contains(" : 5.0"));
			assertTrue(row(page, 4), row(page, 4).contains(" : 6.0"));
			// Resolution, row 2 before any event, is pushed down to row 5 by the three readings.
			assertTrue(row(page, 5), row(page, 5).startsWith("Resolution : "));
			// The dialog of reading row 4 shows the help string named by that row's label with its
			// spaces removed.
			assertEquals(help(row(page, 4).split(" : ")[0]), shadowOf(tap(page, 4)).getMessage());
		}
	}

	/** Pages with one value keep one reading at row 2; the step detector shows none. */
	@Test
	public void singleValuePagesShowOneLiveReadingAtRow2() {
		for (int i : new int[] { 3, 4, 8, 9, 10, 13, 12 }) {
			Sensor sensor = add(TYPES[i]);
			Fragment page = show(open(1), i);
			send(sensor, 7);
			send(sensor, 8);
			// Page 12 keeps only its seven property rows after two events.
			if (i == 12) {
				assertEquals(7, list(page).getAdapter().getCount());
				continue;
			}
			// Seven properties plus one reading, which the second event replaced, so it reads 8.0.
			assertEquals("page " + i, 8, list(page).getAdapter().getCount());
			assertTrue(row(page, 2), row(page, 2).contains(" : 8.0"));
			assertTrue(row(page, 3), row(page, 3).startsWith("Resolution : "));
			assertEquals(help(row(page, 2).split(" : ")[0]), shadowOf(tap(page, 2)).getMessage());
		}
	}

	@Test
	public void rotationPageShowsTheDisplayRotation() {
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
		// m1 11 opens on page 5, the Rotation page, which reads the default display's rotation.
		Fragment page = show(open(11), 5);
		assertEquals(8, list(page).getAdapter().getCount());
		// ROTATION_90 is shown as 90° Counter Clockwise in row 2.
		assertEquals("Rotation : 90° Counter Clockwise", row(page, 2));
		assertEquals(help("Rotation"), shadowOf(tap(page, 2)).getMessage());
	}

	static float toDegrees(View view) {
		// Reads the private target angle of the view's current RotateAnimation by reflection.
		return ReflectionHelpers.getField((RotateAnimation) view.getAnimation(), "mToDegrees");
	}

	@Test
	public void compassShowsTheHeadingAndTurnsTheNeedle() {
		Sensor accelerometer = add(Sensor.TYPE_ACCELEROMETER);
		Sensor magnetometer = add(Sensor.TYPE_MAGNETIC_FIELD);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.pager.setCurrentItem(9);
		ShadowLooper.idleMainLooper();
		View compass = page(main, CompassFragment.class).getView();
		// CompassActivity is built too, so both compass views receive the same two events.
		Activity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
		// Lying flat with the field along X: the top of the device points west.
		send(accelerometer, 0, 0, 9.81f);
		send(magnetometer, 30, 0, -40);

		// Both views show the heading 270°, and each needle is turned to its negative, -270.
		assertEquals("270° N", text(compass, R.id.textView1).trim());
		assertEquals(-270f, toDegrees(compass.findViewById(R.id.pointer)), 0.01f);
		assertEquals("270° N", text(activity.getWindow().getDecorView(), R.id.heading_text).trim());
		assertEquals(-270f, toDegrees(activity.findViewById(R.id.image_needle)), 0.01f);
	}

	@Test
	public void compassWithoutSensorsHidesTheNeedle() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.pager.setCurrentItem(9);
		ShadowLooper.idleMainLooper();
		View compass = page(main, CompassFragment.class).getView();
		// Without either sensor the needle is hidden and an alert explains why.
		assertEquals(View.GONE, compass.findViewById(R.id.pointer).getVisibility());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Your device don't have either Accelerometer or Magnetometer", shadowOf(dialog).getMessage());

		Activity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
		// CompassActivity hides its needle the same way.
		assertEquals(View.GONE, activity.findViewById(R.id.image_needle).getVisibility());
	}

	@Test
	public void magnetometerShowsTheFieldStrength() {
		Sensor magnetometer = add(Sensor.TYPE_MAGNETIC_FIELD);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.pager.setCurrentItem(9);
		ShadowLooper.idleMainLooper();
		View magnet = page(main, MagnetFragment.class).getView();
		// A field of (30, 40, 0) has magnitude sqrt(900 + 1600) = 50 µT, and the inner dial turns
		// to -50 degrees.
		send(magnetometer, 30, 40, 0);
		TextView value = (TextView) magnet.findViewById(R.id.value);
		assertEquals("50 µTesla", value.getText().toString());
		assertEquals(-50f, toDegrees(magnet.findViewById(R.id.internal)), 0.01f);
		// (0, 0, 10) has magnitude 10; the new animation starts from -50, the previous target, so
		// the dial turns on from where it stopped.
		send(magnetometer, 0, 0, 10);
		assertEquals("10 µTesla", value.getText().toString());
		RotateAnimation turn = (RotateAnimation) magnet.findViewById(R.id.internal).getAnimation();
		assertEquals(-50f, (float) ReflectionHelpers.getField(turn, "mFromDegrees"), 0.01f);

		// The value text uses the typeface loaded from digital.ttf.
		assertEquals("digital.ttf",
				((ShadowTypeface) Shadow.extract(value.getTypeface())).getFontDescription().getFamilyName());
		// The +1 button must have built its inner view, checked below by its class.
		View plusOne = ((PlusOneButton) magnet.findViewById(R.id.plus_one_button)).getChildAt(0);
		assertTrue(plusOne instanceof com.google.android.gms.plus.c);
	}
}
