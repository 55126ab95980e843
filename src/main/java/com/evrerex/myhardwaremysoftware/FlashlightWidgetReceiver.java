/*
 * Handles any broadcast it receives by re-applying the flash widget layout to every
 * FlashlightWidget instance, then toggling Flash_service: stopping it if its isRunning flag is
 * set, starting it otherwise.
 */
package com.evrerex.myhardwaremysoftware;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class FlashlightWidgetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.flash_widget);
        ComponentName comp = new ComponentName(context, FlashlightWidget.class);
        AppWidgetManager.getInstance(context).updateAppWidget(comp, view);
        if(Flash_service.isRunning) context.stopService(new Intent(context, Flash_service.class));
        else context.startService(new Intent(context, Flash_service.class));
    }
}
