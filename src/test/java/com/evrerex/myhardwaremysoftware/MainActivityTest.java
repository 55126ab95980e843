/*
 * Robolectric tests for MainActivity, its ten-page pager and the pages it hosts. They check that
 * tabs, drawer rows and the pager stay in step, and that the "m1" extra picks the first page. They
 * also cover the first-start alarm and traffic baselines, the GL vendor probe and its stored
 * result, the menus, the battery page and screen tracking. The static helpers cell, page and start
 * are reused by the other test classes.
 */
package com.evrerex.myhardwaremysoftware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrerex.myhardwaremysoftware.drawer.DrawerItem;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Expected titles in pager order; the drawer rows use the same strings.
	 */
	static final String[] TABS = { "CPU", "System", "Network", "Battery", "Sensors",
			"Features", "Camera", "Flashlight", "Compass", "Magnetometer" };

	/** The "notice" or "date" of row i of a notice/date row list. */
	static String cell(List<?> rows, int i, String key) {
		// Rows are maps keyed "notice" for the label and "date" for the value; String.valueOf
		// turns a missing key into "null" instead of throwing.
		return String.valueOf(((Map<?, ?>) rows.get(i)).get(key));
	}

	/**
	 * Returns the first attached fragment of the type, or null when none is attached, for example
	 * a page the pager has not created yet.
	 */
	static <T extends Fragment> T page(MainActivity activity, Class<T> type) {
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return type.cast(f);
			}
		}
		return null;
	}

	@Test
	public void startsWithTenTabsDrawerRowsAndTheCpuPage() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		ActionBar bar = activity.getActionBar();
		assertEquals(10, bar.getTabCount());
		ListAdapter drawer = ((ListView) activity.findViewById(R.id.list_slidermenu)).getAdapter();
		assertEquals(10, drawer.getCount());
		for (int i = 0; i < 10; i++) {
			assertEquals(TABS[i], bar.getTabAt(i).getText());
			assertEquals(TABS[i], ((DrawerItem) drawer.getItem(i)).getTitle());
		}
		// The pager opens on the CPU page at index 0.
		assertEquals(0, activity.pager.getCurrentItem());

		CpuFragment cpu = page(activity, CpuFragment.class);
		assertEquals(cpu.items.size(), cpu.listView.getAdapter().getCount());
		// Row 0 is not checked here; the labelled CPU rows start at index 1.
		assertEquals("Cores", cell(cpu.items, 1, "notice"));
		assertEquals(String.valueOf(Runtime.getRuntime().availableProcessors()),
				cell(cpu.items, 1, "date"));
		assertEquals("Architecture", cell(cpu.items, 2, "notice"));
		assertEquals("GPU Vendor", cell(cpu.items, 3, "notice"));
	}

	/**
	 * Page classes by pager position, matching TABS; index 5 ("Features") is SystemInfoFragment.
	 */
	static final Class<?>[] PAGES = { CpuFragment.class, SystemFragment.class,
			NetworkFragment.class, BatteryFragment.class, SensorsFragment.class,
			SystemInfoFragment.class, CameraFragment.class, FlashlightFragment.class,
			CompassFragment.class, MagnetFragment.class };

	/**
	 * A null intent gives the activity's default launch intent.
	 */
	static MainActivity start(Intent intent) {
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	@Test
	public void tabsDrawerRowsAndSwipesShowTheSamePage() {
		MainActivity activity = start(null);
		ActionBar bar = activity.getActionBar();
		ListView drawer = (ListView) activity.findViewById(R.id.list_slidermenu);
		// Going from 9 down to 0 changes the page on every step. The step alternates by i % 3: tab
		// for 9, 6, 3, 0, drawer row for 7, 4, 1, swipe for 8, 5, 2. Each input path must then
		// move the other two.
		for (int i = 9; i >= 0; i--) {
			if (i % 3 == 0) {
				bar.selectTab(bar.getTabAt(i));
			} else if (i % 3 == 1) {
				shadowOf(drawer).performItemClick(i);
			} else {
				activity.pager.setCurrentItem(i);
			}
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(i, activity.pager.getCurrentItem());
			assertEquals(i, bar.getSelectedNavigationIndex());
			// "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives each
			// page, so this finds the fragment shown at position i.
			assertSame(PAGES[i], activity.getSupportFragmentManager().findFragmentByTag(
					"android:switcher:" + R.id.pager + ":" + i).getClass());
		}
	}

	@Test
	public void theExtraM1TwoOpensTheNetworkPageOtherValuesTheCpuPage() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
		// Each start gets a copy so the extra put for one launch is not carried into the next.
		MainActivity network = start(new Intent(intent).putExtra("m1", 2));
		assertEquals(2, network.pager.getCurrentItem());
		assertEquals(2, network.getActionBar().getSelectedNavigationIndex());
		assertTrue(page(network, NetworkFragment.class).isResumed());
		// Any other value, here 3, falls back to page 0.
		assertEquals(0, start(new Intent(intent).putExtra("m1", 3)).pager.getCurrentItem());
	}

	@Test
	public void firstStartSchedulesTheAlarmAndStoresTheBaselinesOnce() {
		Context app = RuntimeEnvironment.getApplication();
		ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
		SharedPreferences data = app.getSharedPreferences(app.getString(R.string.preference_data), 0);
		// Mobile counters are set before the first start, whose values must become the stored
		// baselines.
		ShadowTrafficStats.setMobileRxBytes(1000);
		ShadowTrafficStats.setMobileTxBytes(200);
		start(null);
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(60000, alarm.interval);
		assertEquals(CPUXAlarmReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		// The -5 default tells a missing key apart from a stored 0.
		assertEquals(1000, data.getLong("downalarmset", -5));
		assertEquals(200, data.getLong("upalarmset", -5));

		// On the second start the counter changes to 7000, yet the baseline stays 1000. No further
		// alarm is scheduled either, because getNextScheduledAlarm already removed the first one.
		// So both happen only once.
		ShadowTrafficStats.setMobileRxBytes(7000);
		start(null);
		assertNull(alarms.peekNextScheduledAlarm());
		assertEquals(1000, data.getLong("downalarmset", -5));
	}

	@Test
	public void theGlRendererStoresAndShowsTheVendorThenRemovesTheSurface() throws Exception {
		MainActivity activity = start(null);
		GLSurfaceView surface = MainActivity.getGlView(activity);
		assertSame(activity.findViewById(R.id.rlRoot), surface.getParent());

		// The renderer field is private, so it is read by reflection.
		final GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(activity, "renderer");
		// Every GL call returns the same padded string, so the vendor shown must be trimmed of its
		// spaces and newline.
		final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
				new Class<?>[] { GL10.class }, (proxy, method, args) -> " Acme GPU \n");
		// The renderer runs off the main thread, as on a real GL thread, and its UI update is
		// posted; the looper is idled before the view is read.
		Thread glThread = new Thread(() -> renderer.onSurfaceCreated(gl, null));
		glThread.start();
		glThread.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Acme GPU", ((TextView) activity.findViewById(R.id.tvVendor)).getText().toString());
		// After the vendor is read the probe surface is detached from the root layout.
		assertNull(surface.getParent());
		assertEquals("Acme GPU", MainActivity.getPrefs(activity).getString("vendor", null));
	}

	@Test
	public void theCpuPageShowsTheStoredVendorAndNoGlSurfaceIsAdded() {
		Context app = RuntimeEnvironment.getApplication();
		// With a vendor already stored, the activity must skip the GL probe and use the stored
		// value.
		app.getSharedPreferences(app.getString(R.string.preference_file_key), 0).edit()
				.putString("vendor", "Acme GPU").commit();
		MainActivity activity = start(null);
		RelativeLayout root = (RelativeLayout) activity.findViewById(R.id.rlRoot);
		for (int i = 0; i < root.getChildCount(); i++) {
			assertFalse(root.getChildAt(i) instanceof GLSurfaceView);
		}
		CpuFragment cpu = page(activity, CpuFragment.class);
		assertEquals("Acme GPU", cell(cpu.items, 3, "date"));
		// One row per frequency under a heading, none where the time-in-state file is missing
		List<?> states = new CpuTimeInStateReader().loadTimeInStates();
		// Without the time-in-state file the list has 4 rows. With it, two more rows plus one per
		// state come after row 5. States are listed from index 6, where a frequency in kHz is
		// divided by 1000, so 1200000 becomes "1200 MHz" and 0 becomes "Deep Sleep".
		assertEquals(states.isEmpty() ? 4 : 6 + states.size(), cpu.items.size());
		for (int i = 0; i < states.size(); i++) {
			int frequency = ((TimeInState) states.get(i)).frequency;
			assertEquals(frequency == 0 ? "Deep Sleep" : frequency / 1000 + " MHz",
					cell(cpu.items, 6 + i, "notice"));
		}
	}

	@Test
	public void theOptionsMenuAndPopupOpenTheirScreens() {
		MainActivity activity = start(null);
		ShadowActivity shadow = shadowOf(activity);
		// Each options item starts an activity; getNextStartedActivity takes the intents in order,
		// so each check sees only the latest click.
		shadow.clickMenuItem(R.id.menu_data);
		assertEquals(Datamonitor.class.getName(),
				shadow.getNextStartedActivity().getComponent().getClassName());
		shadow.clickMenuItem(R.id.menu_battery);
		assertEquals(Batterymonitor.class.getName(),
				shadow.getNextStartedActivity().getComponent().getClassName());

		shadow.clickMenuItem(R.id.menu_option);
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		assertTrue(shadowOf(popup).isShowing());
		// Popup items are driven through its listener, since the popup has no views to click here.
		PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();
		Menu menu = popup.getMenu();
		listener.onMenuItemClick(menu.findItem(R.id.menu_donate));
		Intent donate = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, donate.getAction());
		assertTrue(donate.getDataString().contains("donate"));
		listener.onMenuItemClick(menu.findItem(R.id.menu_feedback));
		Intent mail = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:", mail.getDataString());
		listener.onMenuItemClick(menu.findItem(R.id.menu_more));
		assertEquals(Appwall.class.getName(),
				shadow.getNextStartedActivity().getComponent().getClassName());
		listener.onMenuItemClick(menu.findItem(R.id.menu_share));
		Intent chooser = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text ends with this app's package id.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + activity.getPackageName()));
		listener.onMenuItemClick(menu.findItem(R.id.menu_exit));
		// Exit starts nothing.
		assertNull(shadow.getNextStartedActivity());
	}

	/**
	 * Builds a battery intent with the given level, scale, status and plug state; health,
	 * temperature (287, in tenths of a degree), voltage and technology are fixed.
	 */
	static Intent battery(int level, int scale, int status, int plugged) {
		return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
				.putExtra(BatteryManager.EXTRA_SCALE, scale).putExtra(BatteryManager.EXTRA_STATUS, status)
				.putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
				.putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
				.putExtra(BatteryManager.EXTRA_TEMPERATURE, 287)
				.putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
				.putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
	}

	static List<?> batteryRows() {
		MainActivity activity = start(null);
		// Page 3 is the battery page; idling lets the pager create it before its rows are read.
		activity.pager.setCurrentItem(3);
		shadowOf(Looper.getMainLooper()).idle();
		return page(activity, BatteryFragment.class).items;
	}

	@Test
	public void theBatteryPageShowsTheStickyBatteryIntent() {
		Context app = RuntimeEnvironment.getApplication();
		// Level 40 on a scale of 50 must show as 80%, and temperature 287 as 28.7 °C.
		app.sendStickyBroadcast(battery(40, 50, BatteryManager.BATTERY_STATUS_CHARGING,
				BatteryManager.BATTERY_PLUGGED_USB));
		List<?> rows = batteryRows();
		String[] expected = { "Level", "80%", "Status", "Charging", "Health", "Good",
				"Plugged", "USB", "Temperature", "28.7 °C", "Voltage", "4200 mV",
				"Technology", "Li-ion" };
		// The seven label/value pairs fill rows 1 to 7.
		for (int i = 0; i < 7; i++) {
			assertEquals(expected[2 * i], cell(rows, i + 1, "notice"));
			assertEquals(expected[2 * i + 1], cell(rows, i + 1, "date"));
		}
		// A newer sticky broadcast replaces the old one: 7 of 100 shows 7%, and plugged 0 shows
		// "Not Plugged".
		app.sendStickyBroadcast(battery(7, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, 0));
		rows = batteryRows();
		assertEquals("7%", cell(rows, 1, "date"));
		assertEquals("Discharging", cell(rows, 2, "date"));
		assertEquals("Not Plugged", cell(rows, 4, "date"));
	}

	@Test
	public void theTrackerHearsTheScreenNameOnStartAndResume() {
		// Only create runs here, so the start and resume steps can each be checked on their own.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
		Tracker tracker = GoogleAnalytics.getInstance(controller.get()).newTracker("UA-00000000-0");
		tracker.a(null);
		controller.start();
		assertEquals("MainActivity", tracker.getScreenName());
		tracker.a(null);
		controller.postCreate(null).resume();
		assertEquals("MainActivity", tracker.getScreenName());
	}
}
