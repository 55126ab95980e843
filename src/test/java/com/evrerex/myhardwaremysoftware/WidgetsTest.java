/*
 * Robolectric tests for the two home-screen widgets: the flashlight widget and the info widget
 * built by MyWidgetProvider. Widgets are created through ShadowAppWidgetManager, and their
 * rendered views are clicked and read. A custom shadow is needed because updates that providers
 * send by ComponentName would otherwise never reach those views. Before each test, a sticky
 * battery broadcast and fixed memory figures give the widgets known numbers to show.
 */
package com.evrerex.myhardwaremysoftware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Process;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetsTest.ShadowWidgets.class)
public class WidgetsTest {

	/** Robolectric leaves updateAppWidget(ComponentName, ...) empty: hand it to that provider's widgets. */
	@Implements(AppWidgetManager.class)
	public static class ShadowWidgets extends ShadowAppWidgetManager {
		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views) {
			updateAppWidget(getAppWidgetIds(provider), views);
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * One shadow per test instance. Every widget in a test is created and rendered through it.
	 */
	private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

	@Before
	public void device() {
		// Level 45 of scale 100 gives "45.0 %". A temperature of 305 tenths of a degree is 30.5
		// °C, shown as 30, which is 86.9 °F, shown as 86.
		battery(45);
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// 3 GiB in total and 1.5 GiB available, which the widget shows as "1 GB (50 %)".
		memory.totalMem = 3L << 30;
		memory.availMem = 3L << 29;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
	}

	@After
	public void torchOff() {
		Flash_service.isRunning = false;
	}

	private void battery(int level) {
		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
		battery.putExtra(BatteryManager.EXTRA_LEVEL, level);
		battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
		battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, 305);
		// Sticky, so a later read of the battery intent returns this level; each call replaces the
		// previous one.
		app.sendStickyBroadcast(battery);
	}

	private static void click(View widget, int id) {
		widget.findViewById(id).performClick();
		// Idling runs the broadcasts and work the click posted, so the widget is updated before it
		// is read.
		ShadowLooper.idleMainLooper();
	}

	private static String text(View widget, int id) {
		return ((TextView) widget.findViewById(id)).getText().toString();
	}

	private void assertTorch(boolean started) {
		// Each getNext call consumes one recorded intent, so every call checks a fresh start or
		// stop.
		Intent intent = started ? shadowOf(app).getNextStartedService() : shadowOf(app).getNextStoppedService();
		assertEquals(Flash_service.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void flashlightWidgetButtonTogglesTheTorch() {
		View widget = widgets.getViewFor(widgets.createWidget(FlashlightWidget.class, R.layout.flash_widget));
		click(widget, R.id.flashButton1);
		assertTorch(true);
		// The service is not really created here. Setting the flag by hand makes the next click
		// take the stop path.
		Flash_service.isRunning = true;
		click(widget, R.id.flashButton1);
		assertTorch(false);
	}

	@Test
	public void infoWidgetShowsTheFiguresAndItsButtonsWork() {
		View widget = widgets.getViewFor(widgets.createWidget(MyWidgetProvider.class, R.layout.widget_layout));
		assertFalse(text(widget, R.id.city_name).isEmpty());
		assertEquals(" Battery Level : 45.0 %", text(widget, R.id.desc));
		assertEquals(" Battery Temp. : 30 \u00B0C ( 86 \u00B0F )", text(widget, R.id.textView1));
		assertEquals(" Free RAM : 1 GB  (50 %)", text(widget, R.id.textView2));
		// Free storage depends on the host, so only the shape of the line is checked.
		assertTrue(text(widget, R.id.textView3).matches(" Free Memory : \\d+ \\w+\\([\\d.]+%\\)"));

		battery(50);
		click(widget, R.id.refresh);
		// After a refresh the level shows without a decimal, and the RAM line gains a leading
		// space. The test pins both the first and the refreshed formats.
		assertEquals(" Battery Level : 50 %", text(widget, R.id.desc));
		assertEquals(" Free RAM :  1 GB  (50 %)", text(widget, R.id.textView2));

		click(widget, R.id.widget_torch);
		assertTorch(true);
		Flash_service.isRunning = true;
		click(widget, R.id.widget_torch);
		assertTorch(false);

		click(widget, R.id.city_name);
		assertEquals(MainActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void ramBoostKillsOtherProcessesAndRefreshes() {
		ActivityManager.RunningAppProcessInfo own = new ActivityManager.RunningAppProcessInfo(
				app.getPackageName(), Process.myPid(), null);
		ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo(
				"com.example.other", 4242, null);
		ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		// Our own process and a second one, pid 4242. Only the other one may be killed.
		shadowOf(manager).setProcesses(Arrays.asList(own, other));
		View widget = widgets.getViewFor(widgets.createWidget(MyWidgetProvider.class, R.layout.widget_layout));

		// Set before the boost so the refresh that follows it shows 60.
		battery(60);
		click(widget, R.id.ram_boost);
		assertTrue(ShadowProcess.wasKilled(4242));
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		assertEquals("com.example.other", shadowOf(manager).getBackgroundPackage());
		assertEquals("RAM Cleaned & Boosted !", ShadowToast.getTextOfLatestToast());
		assertEquals(" Battery Level : 60 %", text(widget, R.id.desc));
	}
}
