/*
 * Robolectric tests for the camera page (tab 6) and flashlight page (tab 7) of MainActivity, for
 * the Blankactivity screen light, and for Flash_service. openTab sets the camera-flash feature
 * before building the activity, moves the pager and drains the main looper, so each test meets a
 * fully built page. Flash_service.isRunning is a static flag shared by the service, the page and
 * every test. It is reset after each test so a torch left on cannot leak into the next one.
 */
package com.evrerex.myhardwaremysoftware;

import static com.evrerex.myhardwaremysoftware.MainActivityTest.cell;
import static com.evrerex.myhardwaremysoftware.MainActivityTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TorchAndCameraTest {

	/**
	 * Robolectric's application; its shadow records the activities and services started or
	 * stopped, which the assertions then consume.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@After
	public void torchOff() {
		Flash_service.isRunning = false;
	}

	/**
	 * The flash feature is set before the activity is built so the pages see it when they are
	 * created. setCurrentItem skips smooth scrolling, and idling the looper runs the posted work
	 * so views and dialogs exist on return.
	 */
	private MainActivity openTab(int tab, boolean flash) {
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, flash);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.pager.setCurrentItem(tab, false);
		ShadowLooper.idleMainLooper();
		return activity;
	}

	/**
	 * Assumes a plain colour background; any other drawable throws ClassCastException here.
	 */
	private static int colour(View view) {
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	/**
	 * Gives the resource id the background was inflated from, so it can be compared with
	 * R.drawable ids.
	 */
	private static int drawable(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void cameraPageListsEachCameraAndOpensRowDialogs() {
		// Only camera 0, facing back, is registered, which is why the front-camera button finds
		// nothing.
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		back.orientation = 90;
		ShadowCamera.addCameraInfo(0, back);
		// Camera 0 keeps these parameters for every later open.
		Camera camera = Camera.open(0);
		Camera.Parameters params = camera.getParameters();
		// With ratios 100, 200 and 400 and max-zoom 2, the ratio at index 2 is 400, and 400 / 100
		// matches the expected "4.0x". Rows not set here come from ShadowCamera's default
		// parameters.
		params.set("zoom-supported", "true");
		params.set("zoom-ratios", "100,200,400");
		params.set("max-zoom", "2");

		MainActivity activity = openTab(6, false);
		CameraFragment fragment = page(activity, CameraFragment.class);
		View root = fragment.getView();
		ListView list = (ListView) root.findViewById(R.id.listView1);
		List<?> rows = fragment.cameraData;
		String[][] expected = { { "Picture Sizes", "320 x 240, 640 x 480, 800 x 600" },
				{ "Preview Sizes", "320 x 240, 640 x 480" }, { "Focus Modes", "auto" },
				{ "Flash Modes", "auto, on, off" }, { "White Balance", "Not supported" },
				{ "Zoom", "4.0x" }, { "Exposure Range", "-3.0 to 3.0 EV" },
				{ "Orientation", "90°" } };
		// One adapter row per expected property-value pair.
		assertEquals(expected.length, list.getAdapter().getCount());
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i][0], cell(rows, i, "property"));
			assertEquals(expected[i][1], cell(rows, i, "value"));
		}

		// No front camera here: one "not available" row instead of a failure.
		root.findViewById(R.id.button1).performClick();
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Front Camera", shadowOf(dialog).getTitle());
		assertEquals("Camera : Not available", shadowOf(dialog).getMessage());
		// Idling after the click lets the dismissal finish before isShowing is checked.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());

		// button2 switches back to the back camera, which restores the full eight rows; row 7 is
		// Orientation.
		root.findViewById(R.id.button2).performClick();
		assertEquals(expected.length, list.getAdapter().getCount());
		list.performItemClick(list.getAdapter().getView(7, null, list), 7, 7);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Back Camera", shadowOf(dialog).getTitle());
		assertEquals("Orientation : 90°", shadowOf(dialog).getMessage());
	}

	@Test
	public void colourButtonsPaintButton1WhichOpensThatScreenLight() {
		MainActivity activity = openTab(7, true);
		View root = page(activity, FlashlightFragment.class).getView();
		View button1 = root.findViewById(R.id.button1);
		// Buttons 2 to 28 are looked up by name. Each click must copy that button's background
		// colour onto button1.
		for (int i = 2; i <= 28; i++) {
			View button = root.findViewById(activity.getResources()
					.getIdentifier("button" + i, "id", app.getPackageName()));
			button.performClick();
			assertEquals("button" + i, colour(button), colour(button1));
		}

		button1.performClick();
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(Blankactivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("#006699", intent.getStringExtra("m1"));
		// The screen is built from the captured intent, so its colour comes from the m1 extra.
		Blankactivity screen = Robolectric.buildActivity(Blankactivity.class, intent).setup().get();
		assertEquals(Color.parseColor("#006699"), colour(screen.findViewById(R.id.blankscrn)));
		WindowManager.LayoutParams lp = screen.getWindow().getAttributes();
		// A delta of 0 demands exactly full brightness. The flag check requires the window to keep
		// the screen on.
		assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, lp.screenBrightness, 0f);
		assertTrue((lp.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}

	@Test
	public void toggleFollowsAndSwitchesTheTorchService() {
		// A torch already on shows as on, and restoring that starts nothing.
		Flash_service.isRunning = true;
		MainActivity activity = openTab(7, true);
		View toggle = page(activity, FlashlightFragment.class).getView().findViewById(R.id.toggleButton1);
		assertEquals(View.VISIBLE, toggle.getVisibility());
		assertEquals(R.drawable.torch_on, drawable(toggle));
		// The flag alone sets the toggle state; no service start is recorded.
		assertNull(shadowOf(app).getNextStartedService());

		// Because the flag is true, the first click stops the service; the second click starts it
		// again.
		toggle.performClick();
		assertEquals(Flash_service.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(R.drawable.torch_off, drawable(toggle));
		toggle.performClick();
		assertEquals(Flash_service.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(R.drawable.torch_on, drawable(toggle));
	}

	@Test
	public void withoutFlashTheErrorShowsAndTheToggleHides() {
		MainActivity activity = openTab(7, false);
		View root = page(activity, FlashlightFragment.class).getView();
		// The Compass page beside it opens its own dialog after this one.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
		assertTrue(dialog.isShowing());
		assertEquals("Sorry, your device doesn't support flash light!", shadowOf(dialog).getMessage());
		// INVISIBLE keeps the toggle's layout space, while GONE removes the text's.
		assertEquals(View.INVISIBLE, root.findViewById(R.id.toggleButton1).getVisibility());
		assertEquals(View.GONE, root.findViewById(R.id.textView1).getVisibility());
	}

	@Test
	public void flashServiceLightsTheTorchAndNotifiesUntilDestroyed() {
		// Only onCreate runs here. The private camera field is read by reflection to inspect the
		// opened camera.
		ServiceController<Flash_service> controller = Robolectric.buildService(Flash_service.class).create();
		Camera camera = ReflectionHelpers.getField(controller.get(), "camera");
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
		assertTrue(shadowOf(camera).isPreviewing());
		assertTrue(Flash_service.isRunning);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification is looked up by its id, 1525. Its content intent must end with one that
		// opens MainActivity.
		Notification notification = shadowOf(manager).getNotification(1525);
		assertEquals("FlashLight is ON", shadowOf(notification).getContentTitle());
		assertTrue(shadowOf(notification).isOngoing());
		assertNotNull(notification.getSmallIcon());
		Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
		assertEquals(MainActivity.class.getName(),
				opened[opened.length - 1].getComponent().getClassName());

		// Destroying must release the camera, clear the flag and cancel the notification, which
		// leaves the manager empty.
		controller.destroy();
		assertTrue(shadowOf(camera).isReleased());
		assertFalse(Flash_service.isRunning);
		assertEquals(0, shadowOf(manager).size());
	}
}
