/*
 * Home-screen widget provider. On each update it binds the flash button in all listed widgets to a
 * broadcast to FlashlightWidgetReceiver, with action COM_FLASHLIGHT and the widget IDs attached.
 */
package com.evrerex.myhardwaremysoftware;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class FlashlightWidget extends AppWidgetProvider {
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {

		Intent intent = new Intent(context, FlashlightWidgetReceiver.class);
		intent.setAction("COM_FLASHLIGHT");
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);

		// With request code 0 and no flags, a matching PendingIntent that already exists is
		// returned as is, keeping its original extras.
		PendingIntent pendingIntent = PendingIntent
				.getBroadcast(context, 0, intent, 0);

		RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
				R.layout.flash_widget);
		remoteViews.setOnClickPendingIntent(R.id.flashButton1, pendingIntent);

		// One RemoteViews is applied to every ID in appWidgetIds in a single call.
		appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
	}
}
