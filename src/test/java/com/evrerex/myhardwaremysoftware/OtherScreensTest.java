/*
 * Robolectric tests for the other screens. They cover the about screen's store and email buttons
 * and its release after destroy, the GPU probe screen, CPU usage sampling, the widget help text,
 * the time-in-state reader and the compass fonts. answer registers an app that views a URI scheme,
 * so tests choose whether a store or only a browser can handle the buttons.
 */
package com.evrerex.myhardwaremysoftware;

import static com.evrerex.myhardwaremysoftware.MainActivityTest.cell;
import static com.evrerex.myhardwaremysoftware.MainActivityTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.plus.PlusOneButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

	@Test
	public void aboutButtonsOpenStoreListingsOrTheEmailChooser() {
		MainFragmentAbout about = Robolectric.setupActivity(MainFragmentAbout.class);
		ShadowActivity shadow = shadowOf(about);
		// The +1 button's first child shows the "+1" label.
		assertEquals("+1", ((TextView) ((PlusOneButton) about.findViewById(R.id.plus_one_button))
				.getChildAt(0)).getText().toString());

		about.findViewById(R.id.button2).performClick();
		Intent chooser = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("support@mail.example", mail.getData().getSchemeSpecificPart());

		// No store app here, only a browser: each listing opens as a web page.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		answer("browser", "http");
		int[] buttons = { R.id.button3, R.id.button6, R.id.button7, R.id.button5,
				R.id.rootbutton6, R.id.buttonD };
		String[] ids = { about.getPackageName(), "com.cpuhibernation", "com.evrerex.batterysaver",
				"com.evrerex.rootpower", "com.evrerex.proccesorbooster", "com.evrerex.droidmaster" };
		for (int i = 0; i < buttons.length; i++) {
			about.findViewById(buttons[i]).performClick();
			assertEquals("http://play.google.com/store/apps/details?id=" + ids[i],
					shadow.getNextStartedActivity().getDataString());
		}
		// Once a market viewer exists, the button opens the market URI instead.
		answer("store", "market");
		about.findViewById(R.id.button6).performClick();
		assertEquals("market://details?id=com.cpuhibernation",
				shadow.getNextStartedActivity().getDataString());
	}

	@Test
	public void aboutScreenCanBeFreedOnceDestroyed() {
		WeakReference<MainFragmentAbout> about = new WeakReference<>(
				Robolectric.buildActivity(MainFragmentAbout.class).setup().destroy().get());
		// Up to 20 collections are tried, since a single System.gc() need not clear the reference;
		// a cleared reference shows nothing still holds the destroyed activity.
		for (int i = 0; i < 20 && about.get() != null; i++) {
			System.gc();
		}
		assertNull(about.get());
	}

	/** Installs an app whose activity views URIs of the scheme. */
	private static void answer(String name, String scheme) {
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		ComponentName component = new ComponentName("example." + name, "example." + name + ".View");
		// The DEFAULT category is needed for an implicit VIEW intent to resolve to this activity.
		pm.addActivityIfNotPresent(component);
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme(scheme);
		pm.addIntentFilterForActivity(component, filter);
	}

	@Test
	public void gpuScreenStoresAndShowsTheGlStrings() throws Exception {
		GpuActivity gpu = Robolectric.setupActivity(GpuActivity.class);
		ViewGroup root = (ViewGroup) gpu.findViewById(R.id.rlRoot);
		// The two children include the GL probe surface, which is removed once the strings are
		// read.
		assertEquals(2, root.getChildCount());
		// A GL that names each string after its constant.
		final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
				new Class<?>[] { GL10.class }, (proxy, method, args) -> "gl" + args[0]);
		final GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(gpu, "renderer");
		// Called on a thread of its own, as the GL thread would.
		Thread glThread = new Thread(() -> renderer.onSurfaceCreated(gl, null));
		glThread.start();
		glThread.join();
		// The renderer posts its text update to the main looper, so idling is needed before
		// reading views.
		shadowOf(Looper.getMainLooper()).idle();

		SharedPreferences prefs = gpu.getSharedPreferences(
				gpu.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
		assertEquals("gl" + GL10.GL_VENDOR, prefs.getString("vendor", null));
		assertEquals("gl" + GL10.GL_RENDERER, prefs.getString("renderer", null));
		assertEquals("gl" + GL10.GL_VERSION, prefs.getString("version", null));
		assertEquals("Vendor: gl" + GL10.GL_VENDOR + "\nRenderer: gl" + GL10.GL_RENDERER
				+ "\nVersion: gl" + GL10.GL_VERSION + "\nExtensions: gl" + GL10.GL_EXTENSIONS,
				((TextView) gpu.findViewById(R.id.tvVendor)).getText().toString());
		assertEquals(1, root.getChildCount());
	}

	@Test
	public void processScreenShowsTheCpuUsage() throws Exception {
		RuntimeEnvironment.getApplication().sendStickyBroadcast(
				new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50)
						.putExtra(BatteryManager.EXTRA_SCALE, 100));
		// Keeps a core busy while the screen samples /proc/stat, so the usage is above 0.
		final AtomicBoolean stop = new AtomicBoolean();
		Thread busy = new Thread(() -> {
			while (!stop.get()) {
			}
		});
		busy.start();
		ProcessActivity process;
		try {
			process = Robolectric.setupActivity(ProcessActivity.class);
		} finally {
			stop.set(true);
			busy.join();
		}
		float usage = Float.parseFloat(
				((TextView) process.findViewById(R.id.textView1)).getText().toString());
		// Usage is shown as a fraction, so it must lie in (0, 1].
		assertTrue("usage " + usage, usage > 0 && usage <= 1);
	}

	@Test
	public void widgetHelpShowsItsFourTexts() {
		WidgetoptionActivity help = Robolectric.setupActivity(WidgetoptionActivity.class);
		int[] views = { R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4 };
		String[] texts = { "Add Widget to home screen to quick access.",
				"App has two widgets", "* It shows information",
				"* On touching Refresh button" };
		for (int i = 0; i < 4; i++) {
			assertTrue(((TextView) help.findViewById(views[i])).getText().toString()
					.contains(texts[i]));
		}
	}

	@Test
	public void timeInStateIsEmptyWithoutItsFileAndSortsAndSumsParsedLines() {
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// System.err is captured to check the reader's log line and restored in finally whatever
		// happens.
		System.setErr(new PrintStream(log, true));
		List<?> missing;
		try {
			missing = new CpuTimeInStateReader().loadTimeInStates();
		} finally {
			System.setErr(err);
		}
		// Where the host has the file (most have not), its states are listed instead.
		if (!new File("/sys/devices/system/cpu/cpu0/cpufreq/stats/time_in_state").exists()) {
			assertTrue(missing.isEmpty());
			assertTrue(log.toString().contains("Problem opening time-in-states file"));
		}
		CpuFragment cpu = page(Robolectric.setupActivity(MainActivity.class), CpuFragment.class);
		// The CPU page must have 4 rows with no states, or 6 plus one per state.
		assertEquals(missing.isEmpty() ? 4 : 6 + missing.size(), cpu.items.size());
		assertEquals("GPU Vendor", cell(cpu.items, 3, "notice"));

		CpuTimeInStateReader reader = new CpuTimeInStateReader();
		// parseTimeInStates is private, so it is fed three "frequency time" lines through
		// reflection.
		ReflectionHelpers.callInstanceMethod(reader, "parseTimeInStates",
				ClassParameter.from(BufferedReader.class,
						new BufferedReader(new StringReader("300000 500\n1200000 200\n960000 300\n"))));
		List<TimeInState> states = reader.getAdjustedTimeInStates();
		// The order loadTimeInStates gives them.
		Collections.sort(states, Collections.reverseOrder());
		// In reverse order the highest frequency, 1200000 with time 200, comes first.
		assertEquals(1200000, states.get(0).frequency);
		assertEquals(200, states.get(0).time);
		assertEquals(960000, states.get(1).frequency);
		assertEquals(300000, states.get(2).frequency);
		// Active time is the sum 500+200+300 = 1000.
		assertEquals(1000, reader.getActiveTime());
	}

	@Test
	public void typefaceViewsComeUpWithTheirAssetFonts() {
		CompassActivity compass = Robolectric.setupActivity(CompassActivity.class);
		TextView light = (TextView) compass.findViewById(R.id.heading_text);
		// textView1 is taken from a freshly inflated compass_layout, not the activity's own view
		// tree.
		TextView thin = (TextView) compass.getLayoutInflater().inflate(R.layout.compass_layout, null)
				.findViewById(R.id.textView1);
		assertEquals("Roboto-Regular.ttf",
				shadowOf(light.getTypeface()).getFontDescription().getFamilyName());
		assertEquals("Roboto-Thin.ttf",
				shadowOf(thin.getTypeface()).getFontDescription().getFamilyName());
	}
}
