/*
 * Builds the battery page once per view: onCreateView reads the sticky broadcast, turns its extras
 * into labelled rows through addRow and the three name helpers, then binds the finished list to a
 * SensorDataAdapter. Nothing refreshes the rows later, so they keep the values from when the view
 * was created.
 */
package com.evrerex.myhardwaremysoftware;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evrerex.myhardwaremysoftware.sensors.SensorDataAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the battery's state, read once from the sticky ACTION_BATTERY_CHANGED broadcast, as
 * notice/date rows.
 */
public class BatteryFragment extends android.support.v4.app.Fragment {
	Context context;
	ListView listView;
	ArrayList items;
	private SensorDataAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.system_fragment, container,
				false);

		listView = (ListView) rootView.findViewById(R.id.listView1);

		// The list must exist before the first addRow call, because addRow appends to it.
		items = new ArrayList();
		context = getActivity();

		// With a null receiver nothing is registered; the last sticky broadcast is returned, or
		// null when none has been sent yet.
		Intent battery = context.registerReceiver(null, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));

		// The header row is added even when no broadcast has been sent, so the page then shows
		// only this row.
		addRow("#BATTERY", "");
		if (battery != null) {
			int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
			int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
			// The temperature extra is in tenths of a degree, e.g. 287 is 28.7 °C.
			int temperature = battery.getIntExtra(
					BatteryManager.EXTRA_TEMPERATURE, 0);

			// Integer division truncates the percentage: a level of 150 on a scale of 255 gives
			// 15000 / 255 = 58%.
			addRow("Level", (level * 100 / scale) + "%");
			addRow("Status", statusName(battery.getIntExtra(
					BatteryManager.EXTRA_STATUS, -1)));
			addRow("Health", healthName(battery.getIntExtra(
					BatteryManager.EXTRA_HEALTH, -1)));
			addRow("Plugged", pluggedName(battery.getIntExtra(
					BatteryManager.EXTRA_PLUGGED, 0)));
			addRow("Temperature", (temperature / 10f) + " °C");
			addRow("Voltage", battery.getIntExtra(
					BatteryManager.EXTRA_VOLTAGE, 0) + " mV");
			addRow("Technology", battery
					.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY));
		}

		// The adapter is created only after every row has been appended, and the list is not
		// changed afterwards, so no change notice is needed.
		adapter = new SensorDataAdapter(context, items);
		listView.setAdapter(adapter);

		return rootView;
	}

	/**
	 * Each row is a map keyed by "notice" and "date", the same shape CpuFragment builds for
	 * SensorDataAdapter.
	 */
	private void addRow(String notice, String date) {
		HashMap<String, String> row = new HashMap<String, String>();
		row.put("notice", notice);
		row.put("date", date);
		items.add(row);
	}

	/**
	 * Any code not listed gives "Unknown", including the -1 used when the extra is missing.
	 */
	private String statusName(int status) {
		switch (status) {
		case BatteryManager.BATTERY_STATUS_CHARGING:
			return "Charging";
		case BatteryManager.BATTERY_STATUS_DISCHARGING:
			return "Discharging";
		case BatteryManager.BATTERY_STATUS_FULL:
			return "Full";
		case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
			return "Not Charging";
		}
		return "Unknown";
	}

	private String healthName(int health) {
		switch (health) {
		case BatteryManager.BATTERY_HEALTH_GOOD:
			return "Good";
		case BatteryManager.BATTERY_HEALTH_OVERHEAT:
			return "Overheat";
		case BatteryManager.BATTERY_HEALTH_DEAD:
			return "Dead";
		case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
			return "Over Voltage";
		case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
			return "Failure";
		case BatteryManager.BATTERY_HEALTH_COLD:
			return "Cold";
		}
		return "Unknown";
	}

	/**
	 * The default of 0 matches none of the cases, so a missing extra and an unplugged battery both
	 * show "Not Plugged".
	 */
	private String pluggedName(int plugged) {
		switch (plugged) {
		case BatteryManager.BATTERY_PLUGGED_AC:
			return "AC";
		case BatteryManager.BATTERY_PLUGGED_USB:
			return "USB";
		case BatteryManager.BATTERY_PLUGGED_WIRELESS:
			return "Wireless";
		}
		return "Not Plugged";
	}
}
