/*
 * Turns the camera flash on as a torch for as long as this service runs. onCreate opens the
 * camera, sets torch mode, starts the preview and posts an ongoing notification, and only when all
 * of that succeeds sets the static isRunning flag, which the widget receiver reads to decide
 * whether to start or stop the service. onDestroy releases the camera, clears the flag and removes
 * the notification by the same id.
 */
package com.evrerex.myhardwaremysoftware;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.IBinder;

public class Flash_service extends Service{

    private Camera camera;
    private boolean flashOn;
    private NotificationManager notificationManager;
    private Bitmap largeIcon;
    /**
     * Shared by notify in showNotification and cancel in onDestroy so the same notification is
     * removed.
     */
    private static int NOTIFICATION_ID = 1525;

    public static boolean isRunning = false;

    public void showNotification(){
        Notification.Builder builder
                = new Notification.Builder(this)
                .setContentTitle("FlashLight is ON")
                .setSmallIcon(R.drawable.ic_launcher)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setContentText("Turn OFF");

        // Tapping the notification opens MainActivity with its parent activities placed on the back
        // stack; FLAG_UPDATE_CURRENT replaces the extras of an existing matching pending intent.
        Intent intent = new Intent(this, MainActivity.class);
        final TaskStackBuilder stackBuilder
                = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(MainActivity.class);

        stackBuilder.addNextIntent(intent);
        final PendingIntent pendingIntent
                = stackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        builder.setContentIntent(
                pendingIntent
        );

        builder.setUsesChronometer(true);

        final NotificationManager manager
                = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(
                NOTIFICATION_ID,
                builder.build()
        );
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    public IBinder onBind(Intent intent){
        return null;
    }

    public void onCreate(){
        largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        camera = Camera.open();
        Camera.Parameters parameters = null;

        if (camera != null){
            parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        }

        try{
            camera.setParameters(parameters);
            camera.startPreview();
            flashOn = true;
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            showNotification();
            isRunning = true;
        }catch (Exception e){
            stopSelf();
        }

    }

    public void onDestroy(){
        if (camera != null){
            // The camera is stopped and released so it can be opened again later.
            camera.stopPreview();
            camera.release();
            camera = null;
            flashOn = false;
        }
        isRunning = false;

        try{
            notificationManager.cancel(NOTIFICATION_ID);
        }catch (Exception e){
        }

    }
}
