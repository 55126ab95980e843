/*
 * Handles the widget's broadcast actions. A refresh rebuilds the widget texts from the sticky
 * battery broadcast, ActivityManager memory info and the app files directory. The flashlight
 * action starts or stops Flash_service. The RAM action kills other processes and then refreshes.
 * Content is built in a RemoteViews and pushed through MyWidgetProvider.pushWidgetUpdate, which
 * together with MyWidgetProvider.getUpdatePendingIntent supplies the refresh binding.
 */
package com.evrerex.myhardwaremysoftware;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Process;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class MyWidgetIntentReceiver extends BroadcastReceiver {

	public static int updateCount = 0;

	private String getAppName() {
		return "My Hardware My Software";
	}

	/**
	 * The "#.#" pattern keeps at most one fractional digit and drops a trailing zero: 45.67
	 * becomes "45.7" and 50.0 becomes "50".
	 */
	public static String formatDecimal(double number) {
		DecimalFormat decim = new DecimalFormat("#.#");
		return decim.format(number);
	}

	/**
	 * Picks the largest binary unit not above the value and divides with integer division, so the
	 * fraction is dropped: 1536 gives "1 KB" and 1023 gives "1023 byte". Negative input also lands
	 * in the byte branch. EB is 2^60, which still fits in a long.
	 */
	public static String formatBytes(long sizeBytes) {
		String output = "???";
		long kB = 1024 * 1;
		long MB = kB * 1024;
		long GB = MB * 1024;
		long TB = GB * 1024;
		long PB = TB * 1024;
		long EB = PB * 1024;

		if (sizeBytes < kB)
			output = sizeBytes + " byte";
		else if (sizeBytes >= kB && sizeBytes < MB)
			output = sizeBytes / kB + " KB";
		else if (sizeBytes >= MB && sizeBytes < GB)
			output = sizeBytes / MB + " MB";
		else if (sizeBytes >= GB && sizeBytes < TB)
			output = sizeBytes / GB + " GB";
		else if (sizeBytes >= TB && sizeBytes < PB)
			output = sizeBytes / TB + " Tb";
		else if (sizeBytes >= PB && sizeBytes < EB)
			output = sizeBytes / PB + " Pb";
		else if (sizeBytes >= EB)
			output = sizeBytes / EB + " Eb";
		return output;
	}

	/**
	 * Walks each running process reported by ActivityManager except this one, calling killProcess
	 * on its pid and killBackgroundProcesses on its name. Any exception stops the loop and is
	 * printed rather than thrown.
	 */
	public static void killBackgroundApps(Context context) {
		try {
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			List<RunningAppProcessInfo> procInfos = activityManager
					.getRunningAppProcesses();
			int proc_count = procInfos.size();
			if (procInfos != null) {
				for (int i = 0; i < proc_count; i++) {
					if (procInfos.get(i).pid != Process.myPid()) {
						Process.killProcess(procInfos.get(i).pid);
						activityManager
								.killBackgroundProcesses(procInfos.get(i).processName);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Picks stop or start from the static Flash_service.isRunning flag, so that flag must match
	 * the service state for the toggle to alternate.
	 */
	private void toggleFlashlight(Context context) {
		if (Flash_service.isRunning) {
			context.stopService(new Intent(context, Flash_service.class));
		} else {
			context.startService(new Intent(context, Flash_service.class));
		}
	}

	private void cleanRam(Context ctx) {
		killBackgroundApps(ctx);
		Toast.makeText(ctx, "RAM Cleaned & Boosted !", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Rebuilds all text fields and re-binds only the refresh button, then replaces the views of
	 * every instance of MyWidgetProvider.
	 */
	@SuppressWarnings("deprecation")
	private void updateWidget(Context ctx) {


		RemoteViews remoteViews = new RemoteViews(ctx.getPackageName(),
				R.layout.widget_layout);

		//Internal SDcard text
		File filesDir = new File(ctx.getFilesDir().getAbsoluteFile()
				.toString());
		long free_space = filesDir.getFreeSpace();
		long total_space = filesDir.getTotalSpace();
		// Float division: 2 GB free of 8 GB gives 0.25, shown as 25%. The byte count goes through
		// formatBytes, so 2.5 GB shows as "2 GB".
		float percent_free = (float) (free_space) / (float) (total_space);

		remoteViews.setTextViewText(R.id.city_name, getAppName());
		remoteViews.setTextViewText(R.id.desc, getBatteryLevelText(ctx));
		remoteViews.setTextViewText(R.id.textView1, getBatteryTempText(ctx));
		remoteViews.setTextViewText(R.id.textView2, " Free RAM :  " + getFreeRamText(ctx));
		remoteViews.setTextViewText(R.id.textView3,
				" Free Memory : " + formatBytes(free_space) 
						+ "("
						+ formatDecimal(percent_free * 100) + "%)");
		
		
		remoteViews.setOnClickPendingIntent(R.id.refresh,
				MyWidgetProvider.getUpdatePendingIntent(ctx));


		MyWidgetProvider.pushWidgetUpdate(ctx.getApplicationContext(), remoteViews);

	}

	/**
	 * registerReceiver with a null receiver just returns the last sticky battery broadcast.
	 * EXTRA_LEVEL is shown raw, not divided by EXTRA_SCALE, and -1 appears when the extra is
	 * absent.
	 */
	private String getBatteryLevelText(Context ctx) {
				Intent intent = ctx
						.getApplicationContext()
						.registerReceiver(
								null,
								new IntentFilter(
										Intent.ACTION_BATTERY_CHANGED));
				int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);

		 
				return " Battery Level : " + String.valueOf(level) + " %";

	}

	private String getBatteryTempText(Context ctx) {
		
				Intent intent = ctx
						.getApplicationContext()
						.registerReceiver(
								null,
								new IntentFilter(
										Intent.ACTION_BATTERY_CHANGED));
				// temperature is reported in tenths of a degree Celsius
				int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
				// Celsius uses integer division; Fahrenheit is the tenths value times 0.18 plus
				// 32, truncated. For 315, that gives 31 °C and (int)88.7, which is 88 °F.
				return " Battery Temp. : " + temperature / 10 + " "+ "\u00B0" + "C" + " ( "
						+ (int) ((0.18 * temperature) + 32) + " " + "\u00B0"
						+ "F" + " )";

	}

	private String getFreeRamText(Context ctx) {
		

		ActivityManager activityManager = (ActivityManager) ctx.getSystemService(ctx.ACTIVITY_SERVICE);
		    ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		  
		    activityManager.getMemoryInfo(mi);
		    
		 
		    long totalMemory = mi.totalMem;
		    long availableMemory = mi.availMem ;
		    
		    // Percent is availMem over totalMem times 100 in float: 1.5 GB free of 3 GB shows "1
		    // GB  (50 %)", because formatBytes truncates.
		    return formatBytes(availableMemory)+"  ("+ formatDecimal((float) availableMemory/totalMemory * 100) + " %)";
	}

	/**
	 * Dispatches on the exact action string; other actions are ignored. RAMCLEAN refreshes
	 * afterwards, so the widget shows free RAM as it stands after the kill.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("com.evrerex.myhardwaremysoftware.intent.action.UPDATE_WIDGET")) {
			updateWidget(context);
		} else if (action.equals("com.evrerex.myhardwaremysoftware.intent.action.FLASHLIGHT")) {
			toggleFlashlight(context);
		} else if (action.equals("com.evrerex.myhardwaremysoftware.intent.action.RAMCLEAN")) {
			cleanRam(context);
			updateWidget(context);
			
		}
	}

}
