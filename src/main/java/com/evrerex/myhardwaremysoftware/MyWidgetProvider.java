/*
 * Builds the home-screen widget. onUpdate binds the refresh, torch and RAM-boost buttons to
 * broadcasts and the title and layout to opening MainActivity. It then fills the battery, RAM and
 * storage texts and pushes them to every widget instance. MyWidgetIntentReceiver uses the static
 * PendingIntent and push helpers too, and handles these broadcast actions. The battery and RAM
 * text helpers catch exceptions and show the exception message as the text.
 */
package com.evrerex.myhardwaremysoftware;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.io.File;
import java.text.DecimalFormat;

public class MyWidgetProvider extends AppWidgetProvider {

	/**
	 * All three broadcast PendingIntents use request code 0. They stay distinct only because
	 * Intent matching compares actions, so reusing an action string would make two buttons share
	 * one PendingIntent.
	 */
	public static PendingIntent getUpdatePendingIntent(Context ctx) {
		Intent updateIntent = new Intent();
		updateIntent
				.setAction("com.evrerex.myhardwaremysoftware.intent.action.UPDATE_WIDGET");
		return PendingIntent.getBroadcast(ctx, 0, updateIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
	}


	private String getAppName() {
		return "My Hardware My Software";
	}

	/**
	 * At most one fractional digit: 12.34 gives "12.3".
	 */
	public static String formatDecimal(double number) {
		DecimalFormat decim = new DecimalFormat("#.#");
		return decim.format(number);
	}

	/**
	 * Same unit ladder as the receiver's copy, with integer division: 5,000,000 bytes gives "4
	 * MB", since 5,000,000 / 1,048,576 = 4.77 truncated.
	 */
	public static String formatBytes(long sizeBytes) {
		String output = "???";
		try {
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
		} catch (Exception e) {
			output = e.getMessage();
		}
		return output;
	}
	
	/**
	 * Updating by ComponentName sets these views on every instance of this widget, not just the
	 * ids passed to onUpdate. Exceptions are swallowed, so a failed push leaves the widget as it
	 * was without notice.
	 */
	public static void pushWidgetUpdate(Context context,
			RemoteViews remoteViews) {
		try{
			ComponentName myWidget = new ComponentName(context,
					MyWidgetProvider.class);
			AppWidgetManager manager = AppWidgetManager.getInstance(context);
			manager.updateAppWidget(myWidget, remoteViews);
		}catch(Exception e){
		}
	}
	
	/**
	 * Flags 0 means an existing PendingIntent with the same action is reused as it is.
	 */
	public static PendingIntent getFlashlightPendingIntent(Context ctx) {
		Intent flashlightIntent = new Intent();
		flashlightIntent.setAction("com.evrerex.myhardwaremysoftware.intent.action.FLASHLIGHT");
		return PendingIntent.getBroadcast(ctx, 0,
				flashlightIntent, 0);
	}

	public static PendingIntent getRamCleanPendingIntent(Context ctx) {
		Intent ramCleanIntent = new Intent();
		ramCleanIntent.setAction("com.evrerex.myhardwaremysoftware.intent.action.RAMCLEAN");
		return PendingIntent.getBroadcast(ctx, 0,
				ramCleanIntent, 0);
	}

	
	/**
	 * Scaled level: 50 of scale 100 gives 0.5, shown as "50.0 %" by Float.toString. A missing
	 * scale of -1 would make the shown value negative.
	 */
	private String getBatteryLevelText(Context ctx) {
		try {
			IntentFilter iFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
			Intent batteryStatus = ctx.getApplicationContext()
					.registerReceiver(null, iFilter);

			int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
			int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

			float batteryPct = level / (float) scale;

			return " Battery Level : " + Float.toString(batteryPct * 100) + " %";

		} catch (Exception e) {
			return e.getMessage();
		}
	}

	/**
	 * Same conversion as the receiver: 250 tenths gives 25 °C and (int)77.0, which is 77 °F.
	 */
	private String getBatteryTempText(Context ctx) {
		try {
			IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

			Intent batteryStatus = ctx
					.getApplicationContext()
					.registerReceiver(
							null,
							ifilter);

			// temperature is reported in tenths of a degree Celsius
			int temperature = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);

			return " Battery Temp. : " + temperature / 10
					+ " " + "\u00B0" + "C" + " ( "
					+ (int) ((0.18 * temperature) + 32) + " " + "\u00B0"
					+ "F" + " )";
		} catch (Exception e) {
			return e.getMessage();
		}
	}

	/**
	 * Reads current system memory; the percent is availMem/totalMem*100 in float, formatted to one
	 * decimal.
	 */
	private String getFreeRamText(Context ctx) {
		try {
			ActivityManager activityManager = (ActivityManager) ctx
					.getSystemService(ctx.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();

			activityManager.getMemoryInfo(mi);

			long totalMemory = mi.totalMem;
			long availableMemory = mi.availMem;

			return formatBytes(availableMemory)
					+ "  ("
					+ formatDecimal((float) availableMemory / totalMemory * 100)
					+ " %)";
		} catch (Exception e) {
			return e.getMessage();
		}
	}

	/**
	 * appWidgetIds is not used; pushWidgetUpdate updates every instance. Any exception while
	 * building the views shows a short toast instead of updating.
	 */
	public void onUpdate(Context ctx, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		try {

		RemoteViews remoteViews = new RemoteViews(ctx.getPackageName(),
				R.layout.widget_layout);
		
		remoteViews.setOnClickPendingIntent(R.id.refresh, getUpdatePendingIntent(ctx));

		remoteViews.setOnClickPendingIntent(R.id.widget_torch, getFlashlightPendingIntent(ctx));
		remoteViews.setOnClickPendingIntent(R.id.ram_boost, getRamCleanPendingIntent(ctx));

		// The launch PendingIntent uses request code 0 and flags 0; both the title and the whole
		// layout open MainActivity.
		Intent intent = new Intent(ctx, MainActivity.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0,
				intent, 0);
		remoteViews.setOnClickPendingIntent(R.id.city_name, pendingIntent);
		remoteViews.setOnClickPendingIntent(R.id.widlayout, pendingIntent);
		
		//Internal SDcard text
		File filesDir = new File(ctx.getFilesDir().getAbsoluteFile()
				.toString());
		long free_space = filesDir.getFreeSpace();
		long total_space = filesDir.getTotalSpace();
		// If total_space is 0, the float division yields NaN or infinity rather than throwing.
		float percent_free = (float) (free_space) / (float) (total_space);

		remoteViews.setTextViewText(R.id.city_name, getAppName());
		remoteViews.setTextViewText(R.id.desc, getBatteryLevelText(ctx));
		remoteViews.setTextViewText(R.id.textView1, getBatteryTempText(ctx));
		remoteViews.setTextViewText(R.id.textView2, " Free RAM : " + getFreeRamText(ctx));
		remoteViews.setTextViewText(R.id.textView3,
				" Free Memory : " + formatBytes(free_space) 
						+ "("
						+ formatDecimal(percent_free * 100) + "%)");
		
		pushWidgetUpdate(ctx, remoteViews);
		} catch (Exception e) 
		{
	        Toast.makeText(ctx, "msg msg",Toast.LENGTH_SHORT).show();
		}
	}


}


/*
 * 1. Click at the 'refresh' button to update the complete widget to update all real time values
 * 2. Click at the 'whole widget' to go to the app itself
 * 3. Click at the torch button to toggle the flash light
 * 4. Click at the ram boost button to boost the ram 
 */
