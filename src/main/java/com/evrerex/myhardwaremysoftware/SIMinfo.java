/*
 * Builds a list of hourly download figures for today and shows it through SensorDataAdapter. When
 * saved state exists, 24 raw up/down pairs are added first, under "<weekday>/<hour>" followed by
 * "down" or "up". The running totals CPUXSchedulingService keeps in the preference_data file under
 * "<day of month>/<hour>hourdown" are then turned into differences, which formatDataSize renders in
 * units.
 */
package com.evrerex.myhardwaremysoftware;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import com.evrerex.myhardwaremysoftware.sensors.SensorDataAdapter;

public class SIMinfo extends Activity {
	private SensorDataAdapter adapter;
		private ListView listView;
		private SIMinfo self;
		private ArrayList entries;
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.abc_list_menu_item_icon);
			self=this;
			
			listView=(ListView)findViewById(R.id.listView1);
			entries=new ArrayList();
			SharedPreferences prefs = getSharedPreferences(getString(R.string.preference_data), MODE_PRIVATE);
			
			Calendar c=Calendar.getInstance();
			// DAY_OF_WEEK runs from 1 (Sunday) to 7 and keys the saved state; on the 5th of the
			// month hour 14 reads the key "5/14hourdown".
			int dayOfWeek=c.get(Calendar.DAY_OF_WEEK);
			int day=c.get(Calendar.DAY_OF_MONTH);
			int h=c.get(Calendar.HOUR_OF_DAY);
			int m=c.get(Calendar.MINUTE);
			// Each restored map puts the up value under "date" and the down value under "notice",
			// the same keys the preference loop uses for size and hour.
			if (savedInstanceState != null) {
			for(int j=0;j<24;j++){
				String key=new StringBuilder(64).append(String.valueOf(dayOfWeek)).append("/").append(String.valueOf(j)).toString();
				long down=savedInstanceState.getLong(key+"down", 0);
					
				long up=savedInstanceState.getLong(key+"up", 0);
					HashMap<String, String> map = new HashMap<String, String>();
			map.put("date", String.valueOf(up));
			map.put("notice",String.valueOf(down));
			entries.add(map);
			}
			}
			// The last positive reading seen so far; 0 means none yet, so the first positive hour
			// adds no entry.
			long down_b=0;
			for(int i=0;i<24;i++){
				long down=prefs.getLong(new StringBuilder(64)
				.append(String.valueOf(day))
				.append("/")
				.append(String.valueOf(i)).toString()+"hourdown", 0);
				
			
				
				// Example: hour 2 reads 3,000,000 with nothing before it and adds no entry; hour 4
				// is empty; hour 5 reads 5,200,000 and adds "2 MB" with notice "5".
				if (down>0) {
					if(down_b>0){
						String item=formatDataSize(down-down_b);
						HashMap<String, String> map = new HashMap<String, String>();
			map.put("date", item);
			map.put("notice", String.valueOf(i));
			entries.add(map);
					}
			} else {
				// an empty hour keeps the last recorded value
				down=down_b;
			}
				down_b=down;
				
			}
			adapter=new SensorDataAdapter(this, entries);
	        listView.clearChoices();
	        listView.setAdapter(adapter);
	      
	        
			
		}
		/**
		 * Uses the same tiers and truncating division as formatByteCount; a negative difference
		 * lands in the first branch, as in "-500 byte".
		 */
		public static String formatDataSize(long dataSize) {
			long fix = 0;
			String pre = "0";

			fix = 1048576 * 1024;	// (long)1024 * 2^20
			if (dataSize < 1024) {
				pre=String.valueOf(dataSize)+" byte";
			} else if (dataSize < 1048576) {
				pre=String.valueOf(dataSize / 1024)+" KB";
			} else if (dataSize < fix) {
				pre=String.valueOf(dataSize / 1048576)+" MB";
			} else if (dataSize < (fix *= 1024)) {
				pre=String.valueOf(dataSize / (1048576L * 1024))+" GB";
			} else if (dataSize < (fix *= 1024)) {
				pre=String.valueOf(dataSize / (1048576L * 1024 * 1024))+" TB";
			} else if (dataSize < (fix *= 1024)) {
				pre=String.valueOf(dataSize / (1048576L * 1024 * 1024 * 1024))+" Pb";
			} else if (dataSize >= fix) {
				pre=String.valueOf(dataSize / (1048576L * 1024 * 1024 * 1024 * 1024))+" Eb";
			} 

			return pre;
		}

}
