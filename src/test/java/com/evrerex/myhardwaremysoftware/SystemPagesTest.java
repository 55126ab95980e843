/*
 * Robolectric tests of MainActivity's System, Network and Features pages and of the byte
 * formatters they share. Each test first sets the fake device state: memory through
 * ActivityManager, byte counters through TrafficStats, features through the package manager. It
 * then opens the pager page and reads rows through MainActivityTest.cell. Refresh loops are driven
 * by advancing the main looper's clock, one second per tick. Taps go through the list adapter, and
 * dialogs are read back from the latest AlertDialog.
 */
package com.evrerex.myhardwaremysoftware;

import static com.evrerex.myhardwaremysoftware.MainActivityTest.cell;
import static com.evrerex.myhardwaremysoftware.MainActivityTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTrafficStats;

import java.time.Duration;
import java.util.List;

/** The System, Network and Features pages of MainActivity's pager, and their formatters. */
@RunWith(RobolectricTestRunner.class)
public class SystemPagesTest {

	/**
	 * 2^30 bytes; the formatters step units at 1024, so 4 * GB prints as 4 GB.
	 */
	private static final long GB = 1L << 30;

	/**
	 * Switching the page and idling the main looper lets the page's fragment build its view before
	 * it is read.
	 */
	private static MainActivity open(int page) {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.pager.setCurrentItem(page);
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Taps row i of the list as ListView does, with the row view its adapter makes. */
	private static void tap(ListView list, int i) {
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
	}

	/**
	 * Reads the most recent AlertDialog, so if the last tap opened none, a dialog left by an
	 * earlier tap is read instead.
	 */
	private static void assertDialog(String title, String message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(dialog).getTitle());
		assertEquals(message, shadowOf(dialog).getMessage());
	}

	/**
	 * Both values are in bytes: total feeds the Total RAM row and free the Free RAM row.
	 */
	private static void memory(long total, long free) {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		info.totalMem = total;
		info.availMem = free;
		shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
	}

	@Test
	public void systemPageListsDeviceOsMemoryAndRefreshesMemoryEverySecond() {
		memory(4 * GB, GB);
		SystemFragment system = page(open(1), SystemFragment.class);
		List<?> rows = SystemFragment.getInfoItems(system);
		// The adapter shows exactly the rows the fragment built.
		assertEquals(rows.size(), system.listView.getAdapter().getCount());
		// No robolectric_robolectric_screen string: no Display row.
		String[] labels = { "#SYSTEM", "Manufacturer", "Brand", "Model", "Board", "Hardware",
				"Serial", "Android ID", "Screen Resolution", "Screen Density", "", "#OS",
				"Version", "Version Name", "API Level", "Fingerprint", "Build ID", "Build Time",
				"", "#MEMORY", "Total RAM", "Free RAM", "Total Internal Storage",
				"Free Internal Storage" };
		// Labels starting with # are section headers, and empty labels are spacers between
		// sections.
		assertEquals(labels.length, rows.size());
		for (int i = 0; i < labels.length; i++) {
			assertEquals(labels[i], cell(rows, i, "notice"));
		}
		assertEquals("4 GB", cell(rows, 20, "date"));
		// 1 GB free of 4 GB is 25%.
		assertEquals("1 GB ( 25% )", cell(rows, 21, "date"));

		memory(8 * GB, 6 * GB);
		// Advancing one second lets the refresh rebuild the rows from the new figures: 6 of 8 GB
		// is 75%.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		rows = SystemFragment.getInfoItems(system);
		assertEquals(labels.length, rows.size());
		assertEquals("8 GB", cell(rows, 20, "date"));
		assertEquals("6 GB ( 75% )", cell(rows, 21, "date"));
		assertTrue(SystemFragment.getRefreshCount(system) > 0);
	}

	@Test
	public void systemRowTapOpensLabelValueDialogButHeadersAndSpacersNone() {
		memory(4 * GB, GB);
		ListView list = page(open(1), SystemFragment.class).listView;
		// Row 0 is the #SYSTEM header and row 10 a spacer; neither opens a dialog, so none has
		// been shown yet.
		tap(list, 0);
		tap(list, 10);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Row 20 is Total RAM; its dialog title repeats the label and the value.
		tap(list, 20);
		assertDialog("Total RAM : 4 GB",
				"The total amount of working memory (RAM) the system can use.");
	}

	@Test
	public void networkPageShowsSpeedsFromTrafficCountersOpensDialogsAndHidesMoreApps() {
		ShadowTrafficStats.setTotalRxBytes(10000);
		ShadowTrafficStats.setTotalTxBytes(5000);
		// The extra m1 2 opens the pager on the Network page.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra("m1", 2)).setup().get();
		assertEquals(2, activity.pager.getCurrentItem());
		NetworkFragment network = page(activity, NetworkFragment.class);
		String[] labels = { "Data Connection", "Data Type", "Network", "IP adress",
				"Download Speed", "Upload Speed" };
		for (int i = 0; i < labels.length; i++) {
			assertEquals(labels[i], cell(network.items, i, "notice"));
		}
		assertEquals("Connected", cell(network.items, 0, "date"));
		// Download speed reads 0 B/s before any refresh tick.
		assertEquals("0 B/s", cell(network.items, 4, "date"));

		// The first tick runs before the counters change. The second sees 2048 more bytes received
		// and 512 more sent in one second, shown as 2 KB/s and 512 B/s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		ShadowTrafficStats.setTotalRxBytes(10000 + 2048);
		ShadowTrafficStats.setTotalTxBytes(5000 + 512);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("2 KB/s", cell(network.items, 4, "date"));
		assertEquals("512 B/s", cell(network.items, 5, "date"));
		assertEquals(NetworkFragment.getIpAddress(true), cell(network.items, 3, "date"));

		tap(network.listView, 4);
		assertDialog("Download Speed : 2 KB/s", "How fast data is being received right now.");

		// AppBrain keeps its default "hide": the button is gone, but still opens the Appwall.
		View more = network.getView().findViewById(R.id.moreapps);
		assertEquals(View.GONE, more.getVisibility());
		more.performClick();
		assertEquals(Appwall.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void networkPageBuiltAgainAfterLeavingItRunsOneRefreshLoop() {
		ShadowTrafficStats.setTotalRxBytes(10000);
		MainActivity activity = open(2);
		NetworkFragment network = page(activity, NetworkFragment.class);
		List<?> first = network.items;
		// Jumping three pages away without smooth scrolling makes the pager tear down the Network
		// page's view; returning builds it again with a new items list.
		activity.pager.setCurrentItem(5, false);
		shadowOf(Looper.getMainLooper()).idle();
		activity.pager.setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(first != network.items);

		ShadowTrafficStats.setTotalRxBytes(10000 + 400000);
		// One further second must raise the count by exactly one, so only one refresh loop runs
		// after the rebuild.
		int count = network.refreshCount;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// 400000 bytes in one second is 400000 / 1024 = 390.625 KB/s, shown with two decimals as
		// 390.62.
		assertEquals("390.62 KB/s", cell(network.items, 4, "date"));
		assertEquals(count + 1, network.refreshCount);
	}

	@Test
	public void networkCheckboxStartsAndStopsTheSpeedService() {
		CheckBox box = page(open(2), NetworkFragment.class).getView()
				.findViewById(R.id.checkbox1);
		Application app = RuntimeEnvironment.getApplication();
		// The first click starts Netspeed_service; the second stops it, and no further start
		// follows.
		box.performClick();
		assertEquals(Netspeed_service.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		box.performClick();
		assertEquals(Netspeed_service.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void featuresPageShowsFeaturesFromPackageManagerAndRootAndOpensDialogs() {
		Application app = RuntimeEnvironment.getApplication();
		// WIFI is reported present and NFC absent; the page reads both from the package manager.
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WIFI, true);
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, false);
		SystemInfoFragment features = page(open(5), SystemInfoFragment.class);
		// Thirteen feature rows, with Root Access last at row 12.
		assertEquals(13, features.listView.getAdapter().getCount());
		assertEquals("WIFI", cell(features.items, 0, "notice"));
		assertEquals("Available", cell(features.items, 0, "date"));
		assertEquals("NFC", cell(features.items, 5, "notice"));
		assertEquals("Not Supported", cell(features.items, 5, "date"));
		// No su binary on this host.
		assertEquals("Root Access", cell(features.items, 12, "notice"));
		assertEquals("No", cell(features.items, 12, "date"));

		tap(features.listView, 5);
		assertDialog("NFC : Not Supported", "NFC exchanges data with tags and other devices held"
				+ " a few centimetres away, for example to pay.");
	}

	@Test
	public void systemAndNetworkFormattersChangeUnitAtEach1024() {
		// Each value sits at or just past a 1024 step: 1023 stays in bytes, 1536 / 1024 = 1.5 KB,
		// and 1 << 60 is 1 EB.
		long[] in = { 1023, 1024, 1536, 1 << 20, 3 * GB / 2, 1L << 40, 1L << 50, 1L << 60 };
		String[] out = { "1023 byte", "1 KB", "1.5 KB", "1 MB", "1.5 GB", "1 TB", "1 PB", "1 EB" };
		for (int i = 0; i < in.length; i++) {
			assertEquals(out[i], SystemFragment.formatBytes(in[i]));
			assertEquals(out[i], NetworkFragment.formatBytes(in[i]));
			// The per-second form writes B instead of byte and adds /s, e.g. 1023 B/s.
			assertEquals(out[i].replace("byte", "B") + "/s",
					NetworkFragment.formatBytesPerSecond(in[i]));
		}
		// Bits: 8 per byte, steps of 1024.
		assertEquals("1016 bps", NetworkFragment.formatBitsPerSecond(127));
		// 127 bytes/s is 1016 bits; 128 gives 1024 bits, the first Kbps; 1000 gives 8000 / 1024 =
		// 7.8125, shown as 7.81 Kbps; 1 << 17 and 1 << 27 bytes are 2^20 and 2^30 bits.
		assertEquals("1 Kbps", NetworkFragment.formatBitsPerSecond(128));
		assertEquals("7.81 Kbps", NetworkFragment.formatBitsPerSecond(1000));
		assertEquals("1 Mbps", NetworkFragment.formatBitsPerSecond(1 << 17));
		assertEquals("1 Gbps", NetworkFragment.formatBitsPerSecond(1 << 27));
	}
}
