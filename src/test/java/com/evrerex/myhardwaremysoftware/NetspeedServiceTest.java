/*
 * Robolectric tests for Netspeed_service, its static formatters, and the Sett_ings screen. The
 * service's worker thread, "NotifyingService", waits on a stop signal between passes. The pass
 * helper waits for that wait, moves the counters and clock on, and wakes it until a notification
 * is posted. The "notificationswitch" preference switches the displayed rates from bytes to bits
 * per second.
 */
package com.evrerex.myhardwaremysoftware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.ConditionVariable;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTrafficStats;

import java.time.Duration;

/** The speed notification service, its formatters, and the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class NetspeedServiceTest {

	/**
	 * Finds the service's worker by its thread name; null when it is not running.
	 */
	private static Thread worker() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().equals("NotifyingService")) {
				return t;
			}
		}
		return null;
	}

	/**
	 * One pass of the worker: once it waits on its stop signal, the counters grow to rx and tx, the
	 * clock moves a second on and the waiting thread is woken to see it; returns what it posts.
	 */
	private static Notification pass(NotificationManager manager, int rx, int tx) {
		Thread worker = worker();
		// Both waits share one 10-second limit, so a stuck worker fails the test rather than
		// hanging it.
		long end = System.nanoTime() + 10_000_000_000L;
		// TIMED_WAITING means the worker is inside its timed wait, so the counters and clock set
		// next count as one second of traffic.
		while (worker.getState() != Thread.State.TIMED_WAITING && System.nanoTime() < end) {
			Thread.yield();
		}
		// Clearing first makes the loop below wait for a fresh post rather than the previous one.
		manager.cancelAll();
		ShadowTrafficStats.setTotalRxBytes(rx);
		ShadowTrafficStats.setTotalTxBytes(tx);
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		ConditionVariable signal = Netspeed_service.getStopSignal(null);
		// notifyAll is repeated because a single wake could land before the worker is waiting
		// again.
		while (shadowOf(manager).getAllNotifications().isEmpty() && System.nanoTime() < end) {
			synchronized (signal) {
				signal.notifyAll();
			}
			Thread.yield();
		}
		return shadowOf(manager).getNotification(15275);
	}

	private static String text(Notification n, int id) {
		FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
		View view = n.contentView.apply(RuntimeEnvironment.getApplication(), parent);
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void postsSpeedNotificationEverySecondUntilStopped() throws InterruptedException {
		Context app = RuntimeEnvironment.getApplication();
		NotificationManager manager =
				(NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
		ShadowTrafficStats.setTotalRxBytes(100000);
		ShadowTrafficStats.setTotalTxBytes(50000);
		ServiceController<Netspeed_service> controller =
				Robolectric.buildService(Netspeed_service.class).create();
		assertTrue(Netspeed_service.running);
		assertTrue(controller.get().onBind(new Intent()) instanceof NetspeedBinder);
		assertSame(controller.get(),
				((NetspeedBinder) controller.get().onBind(new Intent())).getService());
		Thread worker = worker();
		assertNotNull(worker);

		// notificationswitch off: bytes per second.
		Notification n = pass(manager, 100000 + 2048, 50000 + 512);
		// Download grew 2048 bytes in the one second, so the rate shows "2 KB/s" and upload 512
		// B/s.
		assertEquals("Internet Speed", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("2 KB/s", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
		assertEquals("Dnload Speed : 2 KB/s", text(n, R.id.textView1));
		assertEquals("Upload Speed : 512 B/s", text(n, R.id.textView2));
		assertEquals("00:1", text(n, R.id.textView3));
		assertEquals("Data : 2 KB", text(n, R.id.textView4));

		// notificationswitch on: bits per second.
		prefs.edit().putBoolean("notificationswitch", true).commit();
		// With bits on, 1048576 bytes per second show as 8388608 bps = "8 Mbps", and 64 bytes as
		// 512 bps.
		n = pass(manager, 100000 + 2048 + (1 << 20), 50000 + 512 + 64);
		assertEquals("Dnload Speed : 8 Mbps", text(n, R.id.textView1));
		assertEquals("Upload Speed : 512 bps", text(n, R.id.textView2));
		assertEquals("00:2", text(n, R.id.textView3));
		assertEquals("Data : 1 MB", text(n, R.id.textView4));

		// Destroy must clear the running flag, remove the notification and let the worker end.
		controller.destroy();
		assertFalse(Netspeed_service.running);
		assertNull(shadowOf(manager).getNotification(15275));
		worker.join(10_000);
		assertFalse(worker.isAlive());
	}

	@Test
	public void speedFormattersChangeUnitAtEach1024AndDurationShowsHours() {
		// Bytes in, bits out: 128 bytes are 1024 bits.
		long[] bitsIn = { 127, 128, 1 << 17, 1 << 27 };
		String[] bitsOut = { "1016 bps", "1 Kbps", "1 Mbps", "1 Gbps" };
		for (int i = 0; i < bitsIn.length; i++) {
			assertEquals(bitsOut[i], Netspeed_service.formatBitrate(bitsIn[i]));
		}
		long[] in = { 1023, 1024, 1536, (1 << 20) - 1, 1 << 20, 1L << 30, 3L << 30, 1L << 40 };
		String[] count = { "1023 byte", "1 KB", "1 KB", "1023 KB", "1 MB", "1 GB", "3 GB",
				"1 TB" };
		String[] rate = { "1023 B/s", "1 KB/s", "1 KB/s", "1023 KB/s", "1 MB/s", "1 GB/s",
				"3 GB/s", "1 TBps" };
		for (int i = 0; i < in.length; i++) {
			assertEquals(count[i], Netspeed_service.formatByteCount(in[i]));
			assertEquals(rate[i], Netspeed_service.formatByteRate(in[i]));
		}
		assertEquals("00:42", Netspeed_service.formatDuration(42000));
		assertEquals("2:5", Netspeed_service.formatDuration(125000));
		assertEquals("1:0:5", Netspeed_service.formatDuration(3605000));
		assertEquals("1:2:5", Netspeed_service.formatDuration(3725000));
		assertEquals(" ", Netspeed_service.formatDuration(-1));
	}

	@Test
	public void settingsShowTwoSwitchesAndTheBitsSwitchTurnsSoundOff() {
		Sett_ings settings = Robolectric.buildActivity(Sett_ings.class).setup().get();
		ListView list = settings.getListView();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("notificationswitch",
				((CheckBoxPreference) list.getAdapter().getItem(0)).getKey());
		assertEquals("soundswitch", ((CheckBoxPreference) list.getAdapter().getItem(1)).getKey());

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
		prefs.edit().putBoolean("soundswitch", true).commit();
		// Turning on the bits switch also switches sound off in the stored preferences.
		shadowOf(list).performItemClick(0);
		assertTrue(prefs.getBoolean("notificationswitch", false));
		assertFalse(prefs.getBoolean("soundswitch", true));
	}
}
