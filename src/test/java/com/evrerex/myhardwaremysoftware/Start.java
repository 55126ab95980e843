/*
 * Runs one chosen activity in Robolectric and captures what it shows. It posts a sticky battery
 * broadcast, builds the activity through its full lifecycle and runs the main looper. It then
 * prints the text of every visible TextView in every window and draws the activity's decor view
 * into a PNG. Native graphics mode and the fixed 360x640 dp xhdpi qualifiers make the drawing real
 * pixels at one screen size.
 */
package com.evrerex.myhardwaremysoftware;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The host's part: starts MainActivity, or the screen named by -Dscreen (relative to the app's
 * package), with the extra "m1" from -Dm1, prints the visible texts of every window and writes
 * target/screen.png. Run by name: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

	@Test
	public void start() throws Exception {
		String screen = System.getProperty("screen", "MainActivity");
		// forName throws ClassNotFoundException when the named class does not exist, and
		// asSubclass throws ClassCastException when it is not an Activity.
		Class<? extends Activity> type = Class.forName(
				"com.evrerex.myhardwaremysoftware." + screen).asSubclass(Activity.class);
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
		String m1 = System.getProperty("m1");
		if (m1 != null) {
			// Whole numbers with an optional minus sign go in as an int extra, e.g. -Dm1=4;
			// anything else goes in as a String.
			if (m1.matches("-?\\d+")) {
				intent.putExtra("m1", Integer.parseInt(m1));
			} else {
				intent.putExtra("m1", m1);
			}
		}
		// A device always holds the sticky battery broadcast; Robolectric holds none.
		org.robolectric.RuntimeEnvironment.getApplication().sendStickyBroadcast(
				new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("scale", 100)
						.putExtra("temperature", 300).putExtra("voltage", 4000)
						.putExtra("technology", "Li-ion"));
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		ShadowLooper.idleMainLooper();
		// WindowManagerGlobal keeps the root view of every window, dialogs included, in its
		// private mViews list.
		List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
		for (View root : roots) {
			print(root);
		}
		View decor = activity.getWindow().getDecorView();
		// The bitmap takes the decor's laid-out size, which setup and the idle loop above have
		// fixed.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
				Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// Try-with-resources closes the stream; the target directory must already exist, or the
		// constructor throws.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/screen.png");
	}

	private static void print(View view) {
		// isShown is false if this view or any ancestor is not visible, so a hidden subtree is
		// skipped whole.
		if (!view.isShown()) {
			return;
		}
		// Buttons are TextViews too, so their labels print as well; empty texts are left out. The
		// walk is depth-first, parents before children.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
