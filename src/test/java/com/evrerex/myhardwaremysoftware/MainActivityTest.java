package com.evrerex.myhardwaremysoftware;

import static org.junit.Assert.assertEquals;

import android.app.ActionBar;
import android.support.v4.app.Fragment;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evrerex.myhardwaremysoftware.drawer.DrawerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static final String[] TABS = { "CPU", "System", "Network", "Battery", "Sensors",
			"Features", "Camera", "Flashlight", "Compass", "Magnetometer" };

	/** The "notice" or "date" of row i of a notice/date row list. */
	static String cell(List<?> rows, int i, String key) {
		return String.valueOf(((Map<?, ?>) rows.get(i)).get(key));
	}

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
		assertEquals(0, activity.pager.getCurrentItem());

		CpuFragment cpu = page(activity, CpuFragment.class);
		assertEquals(cpu.items.size(), cpu.listView.getAdapter().getCount());
		assertEquals("Cores", cell(cpu.items, 1, "notice"));
		assertEquals(String.valueOf(Runtime.getRuntime().availableProcessors()),
				cell(cpu.items, 1, "date"));
		assertEquals("Architecture", cell(cpu.items, 2, "notice"));
		assertEquals("GPU Vendor", cell(cpu.items, 3, "notice"));
	}
}
