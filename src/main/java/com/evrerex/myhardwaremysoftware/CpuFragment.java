package com.evrerex.myhardwaremysoftware;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evrerex.myhardwaremysoftware.sensors.SensorDataAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the processor's cores and architecture, the GPU vendor MainActivity stored, and the time
 * the CPU spent at each frequency, as notice/date rows.
 */
public class CpuFragment extends android.support.v4.app.Fragment {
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

		items = new ArrayList();
		context = getActivity();

		// The vendor is written by MainActivity's GL renderer, so it is empty until that has run
		// once.
		SharedPreferences prefs = context.getSharedPreferences(
				getString(R.string.preference_file_key), Context.MODE_PRIVATE);

		addRow("#CPU", "");
		addRow("Cores",
				String.valueOf(Runtime.getRuntime().availableProcessors()));
		addRow("Architecture", System.getProperty("os.arch"));
		addRow("GPU Vendor", prefs.getString("vendor", ""));

		// Empty when the time-in-state file is missing; otherwise highest frequency first and
		// deep sleep (frequency 0) last.
		List states = new CpuTimeInStateReader().loadTimeInStates();
		if (!states.isEmpty()) {
			addRow("", "");
			addRow("#TIME IN STATE", "");
		}
		for (Object o : states) {
			TimeInState state = (TimeInState) o;
			String name;
			if (state.frequency == 0)
				name = "Deep Sleep";
			else
				name = (state.frequency / 1000) + " MHz";
			// Times are counted in hundredths of a second.
			addRow(name, DateUtils.formatElapsedTime(state.time / 100));
		}

		adapter = new SensorDataAdapter(context, items);
		listView.setAdapter(adapter);

		return rootView;
	}

	private void addRow(String notice, String date) {
		HashMap<String, String> row = new HashMap<String, String>();
		row.put("notice", notice);
		row.put("date", date);
		items.add(row);
	}
}
