/*
 * Robolectric tests for the Appwall screen. Each test builds it through open(), which first resets
 * MainActivity's static page history. The first test runs with the default network and covers the
 * ad list, the refresh menu item, and a tap on an ad. The second removes the active network and
 * expects the no-connection panel and a finishing activity.
 */
package com.evrerex.myhardwaremysoftware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppwallTest {

	/** Appwall is opened from MainActivity, whose onCreate leaves an empty page history. */
	private static ActivityController<Appwall> open() {
		// The field is static, so it is set before each build to give Appwall the same starting
		// state whatever ran earlier.
		MainActivity.pageHistory = new ArrayList<String>();
		ActivityController<Appwall> controller = Robolectric.buildActivity(Appwall.class).setup();
		// Running the main looper's posted work lets the ad list fill before the test reads the
		// adapter.
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	@Test
	public void listsAdsRefreshesAndShowsTheLoadingDialogOnATap() {
		ActivityController<Appwall> controller = open();
		Appwall wall = controller.get();
		View loading = wall.findViewById(R.id.loadingPanel);
		ListView list = (ListView) wall.findViewById(R.id.list);
		assertEquals(View.GONE, loading.getVisibility());
		assertEquals(View.GONE, wall.findViewById(R.id.noconnection).getVisibility());
		// The stand-in gives one ad per category: three random ones of the wall's list.
		ListAdapter first = list.getAdapter();
		assertEquals(3, first.getCount());
		for (int i = 0; i < 3; i++) {
			assertTrue(wall.categories.contains(first.getItem(i).toString()));
		}

		// The loading panel is visible straight after the click and gone only after idling, so the
		// refresh work is posted to the main looper rather than done inline.
		shadowOf(wall).clickMenuItem(R.id.menu_refresh);
		assertEquals(View.VISIBLE, loading.getVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, loading.getVisibility());
		// A new adapter object, not the old one refilled, proves the list was rebuilt.
		assertNotSame(first, list.getAdapter());
		assertEquals(3, list.getAdapter().getCount());

		// The counter is read first so the check is relative and holds whatever earlier taps
		// recorded.
		int clicks = com.appbrain.h.b().getCount("appnext_clicks");
		// Item position 1 with id 1; no row view is needed for the click listener.
		list.performItemClick(null, 1, 1);
		assertEquals(clicks + 1, com.appbrain.h.b().getCount("appnext_clicks"));
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(shadowOf(dialog).isCancelable());
		assertEquals("Loading. Please wait...", shadowOf(dialog).getMessage().toString());
		// Pausing the activity must dismiss the dialog it showed.
		controller.pause();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void withoutAConnectionShowsTheNoConnectionPanelAndFinishes() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info the screen must treat the device as offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		Appwall wall = open().get();
		assertEquals(View.VISIBLE, wall.findViewById(R.id.noconnection).getVisibility());
		assertEquals(View.GONE, wall.findViewById(R.id.loadingPanel).getVisibility());
		assertTrue(wall.isFinishing());
	}
}
