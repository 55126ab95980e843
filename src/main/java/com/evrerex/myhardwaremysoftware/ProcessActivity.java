/*
 * Shows a CPU usage figure, computed by reading /proc/stat twice, in the screen's text view. It
 * also reads the last battery broadcast for status, technology, temperature, voltage, plug type
 * and level, and opens the app's private preferences file; only the CPU fraction is put on screen.
 */
package com.evrerex.myhardwaremysoftware;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Bundle;
import android.widget.TextView;

import java.io.RandomAccessFile;

public class ProcessActivity extends Activity {
	
	private SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appwall_layout);
		TextView tv=(TextView)findViewById(R.id.textView1);
		
		
		ActivityManager am=(ActivityManager) getSystemService(ACTIVITY_SERVICE);
		prefs = getSharedPreferences(getString(R.string.preference_file_key), MODE_PRIVATE);
	float cpu=	cpuUsage();
	// Passing a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent without
	// registering anything.
	Intent batteryStatus = this.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));  
	int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
	String technology = batteryStatus.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
	String temperature=String.valueOf(batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1));
	// The extra is in tenths of a degree Celsius, so 300 becomes 30.0 and then 86.0 °F.
	double tempF = (Double.parseDouble(temperature) / 10 * 1.8 + 32);

	int voltage = batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE,-1); 
	boolean usbCharge = false;
	
	int plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);

	if(plugged == BatteryManager.BATTERY_PLUGGED_USB){
		usbCharge = true;
	}
	int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
	int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

	// The float cast avoids integer division; 45 / 100 gives 0.45.
	float batteryPct = level / (float) scale;
	SharedPreferences.Editor ed=prefs.edit();
	
	// Shows the raw fraction, such as "0.3", not a percentage.
	tv.setText(String.valueOf(cpu));
	}
	/**
	 * Blocks the calling thread for about 360 ms between the two reads, and returns 0 if either
	 * read or parse throws.
	 */
	private float cpuUsage() {
		float usage = 0;
		RandomAccessFile reader = null;
		String[] toks;
		long idle1;
		long cpu1;
		try {
		    reader = new RandomAccessFile("/proc/stat", "r");
		    String load = reader.readLine();
		    
		    toks = load.split(" ");
		    
		    // Index 5 is counted as idle time and indices 2, 3, 4, 6, 7 and 8 as busy time.
		    idle1 = Long.parseLong(toks[5]);
		    cpu1 = Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[4])
		      + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);
		} catch (Exception ex) {
		    ex.printStackTrace();
		    try { if (reader != null) reader.close(); } catch (Exception e) {}
		    return usage;
		}

		    try {
		        Thread.sleep(360);
		    } catch (Exception e) {}

		try {
		    // Rewinds the same open handle so that the second readLine gets the first line again.
		    reader.seek(0);
		    String load = reader.readLine();
		    reader.close();

		    toks = load.split(" ");
		    long idle2 = Long.parseLong(toks[5]);
		    long cpu2 = Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[4])
		      + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);

		    // Busy growth over total growth: with cpu1 = 100, idle1 = 400, cpu2 = 130 and idle2 =
		    // 470, the result is 30 / 100 = 0.3.
		    usage = (float)(cpu2 - cpu1) / ((cpu2 + idle2) - (cpu1 + idle1));

		} catch (Exception ex) {}
		return usage;
		}

}
