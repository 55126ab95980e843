/*
 * Runs a background service that keeps an ongoing notification showing download and upload speed,
 * a running time and a data total. onCreate starts a worker thread running a SpeedMonitorTask
 * built with this service, marks the service as running and creates a fresh stop signal; onDestroy
 * reverses this by clearing the flag, cancelling the notification and opening the signal.
 * showNotification builds the notification from the rates passed in plus the static elapsedMillis
 * and totalBytes, and the static formatters turn byte counts, rates and milliseconds into short
 * display strings. Binding returns a NetspeedBinder created for this service.
 */
package com.evrerex.myhardwaremysoftware;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ConditionVariable;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import java.util.concurrent.TimeUnit;

public class Netspeed_service extends Service  {
	
	
	/**
	 * Public and static, so any code in the app can read it; it is true from just before the
	 * worker starts in onCreate until onDestroy begins.
	 */
	public static boolean running=false;
private static long elapsedMillis=0;
private static long baseBytes;
private static long totalBytes;
private static long lastRxBytes;
private static long lastTxBytes;
private static long rxRate;
private static long txRate;
/**
 * Static and created closed in onCreate; onDestroy opens it, which releases any thread blocked
 * waiting on it.
 */
private static ConditionVariable stopSignal;
private NotificationManager notificationManager;
private Bitmap largeIcon;
/**
 * The one id used both to post and to cancel, so each new post replaces the previous notification
 * instead of adding another.
 */
private static int notificationId=15275;
/**
 * Built during field initialisation, before onCreate runs; it executes on the thread that onCreate
 * starts.
 */
private Runnable notifyRunnable=new SpeedMonitorTask(this);
@Override
public void onCreate() {
	notificationManager=(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	 Thread notifyThread = new Thread(null, notifyRunnable, "NotifyingService");
	 // Assigned before start() so the worker always finds a new, closed signal, never one left
	 // open by an earlier onDestroy.
	 stopSignal=new ConditionVariable(false);
	 largeIcon=BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
	 running=true;
	notifyThread.start();
}

@Override
public void onDestroy() {
	running=false;
// Cancelling before opening the signal removes the ongoing notification, which cannot be swiped
// away by the user.
notificationManager.cancel(notificationId);
stopSignal.open();
}
	
	private final IBinder binder=new NetspeedBinder(this);
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	/**
	 * The Netspeed_service arguments of these accessors are ignored; they only read or write the
	 * static fields, for the SpeedMonitorTask running on the worker thread.
	 */
	static ConditionVariable getStopSignal(Netspeed_service service) {
		return stopSignal;
	}

	static int getNotificationId(Netspeed_service service) {
		return notificationId;
	}

	static void setElapsedMillis(Netspeed_service service, long millis) {
		elapsedMillis = millis;
	}

	static long getBaseBytes(Netspeed_service service) {
		return baseBytes;
	}

	static void setBaseBytes(Netspeed_service service, long bytes) {
		baseBytes = bytes;
	}

	static void setTotalBytes(Netspeed_service service, long bytes) {
		totalBytes = bytes;
	}

	static long getLastRxBytes(Netspeed_service service) {
		return lastRxBytes;
	}

	static void setLastRxBytes(Netspeed_service service, long bytes) {
		lastRxBytes = bytes;
	}

	static long getLastTxBytes(Netspeed_service service) {
		return lastTxBytes;
	}

	static void setLastTxBytes(Netspeed_service service, long bytes) {
		lastTxBytes = bytes;
	}

	static void setRxRate(Netspeed_service service, long rate) {
		rxRate = rate;
	}

	static void setTxRate(Netspeed_service service, long rate) {
		txRate = rate;
	}
	
public static String formatBitrate(long amount) {
	long fix;
	String pre;

	// Example: 150,000 B/s becomes 1,200,000 bits, which is at least 1,048,576 and below 2^30, so
	// the result is "1 Mbps".
	amount *= 8;			// bytes to bits
	// 2^30 still fits in an int, and the higher tiers multiply the long fix, so every threshold is
	// computed in long arithmetic.
	fix = 1024 * 1048576;	// (long)1024 * 2^20
	if (amount < 1024) {
		pre=String.valueOf(amount)+" bps";
	} else if (amount < 1048576) {
		pre=String.valueOf(amount / 1024)+" Kbps";
	} else if (amount < fix) {
		pre=String.valueOf(amount / 1048576)+" Mbps";
	} else if (amount < fix * 1024) {
		pre=String.valueOf(amount / fix)+" Gbps";
	} else if (amount < fix * 1024 * 1024) {
		pre=String.valueOf(amount / (fix * 1024))+" Tbps";
	} else if (amount < fix * 1024 * 1024 * 1024) {
		pre=String.valueOf(amount / (fix * 1024 * 1024))+" Pb";
	} else {
		pre=String.valueOf(amount / (fix * 1024 * 1024 * 1024))+" Eb";
	}

	return pre;
}

public void showNotification(int id,long rx_rate, long tx_rate) {
	String rx;
	String tx;
	// Icon level for the levellist drawable; the rate is divided by 1024 before multiplying by 10,
	// so 5,000 B/s gives 4 * 10 = 40 and anything below 1024 gives 0.
	int iconLevel=(int)(rx_rate/1024*10);
	SharedPreferences p=PreferenceManager.getDefaultSharedPreferences(this);
	// Read from the default preferences, the store Sett_ings also writes; true shows bits per
	// second, while false or an unset key shows bytes per second.
	if(p.getBoolean("notificationswitch", false)){
	 rx= formatBitrate(rx_rate)+"";
	tx = formatBitrate(tx_rate)+"";}
	else{
		rx=formatByteRate(rx_rate)+"";
		tx=formatByteRate(tx_rate)+"";
	}
	
	
	RemoteViews contentView = new RemoteViews(getPackageName(),R.layout.custom_notification);
	
	contentView.setImageViewResource(R.id.imageView1, R.drawable.ic_launcher);
	contentView.setTextViewText(R.id.textView1,"Dnload Speed : "+rx);
	contentView.setTextViewText(R.id.textView2,"Upload Speed : " + tx);
	contentView.setTextViewText(R.id.textView3,formatDuration(elapsedMillis));
	contentView.setTextViewText(R.id.textView4, "Data : "+Netspeed_service.formatByteCount(Netspeed_service.totalBytes));
		// setOngoing keeps it pinned, setOnlyAlertOnce stops each repost under the same id from
		// alerting again, and setContent replaces the standard layout with contentView.
		Notification.Builder builder =
    new Notification.Builder(this).setSmallIcon(R.drawable.levellist,iconLevel).setLargeIcon(largeIcon)
    .setContentTitle("Internet Speed").setOnlyAlertOnce(true).setContentInfo(Netspeed_service.formatByteCount(Netspeed_service.totalBytes))
    .setUsesChronometer(true)
    
    .setPriority(Notification.PRIORITY_MAX)
    
    .setOngoing(true)
    .setContentText(rx)
    .setContent(contentView);
	Intent notifyIntent=new Intent(Netspeed_service.this, MainActivity.class);
	
	notifyIntent.putExtra("m1", 2);
	
	TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
	final PendingIntent pendingIntent;
	// Adds the back stack
	stackBuilder.addParentStack(MainActivity.class);
	
	stackBuilder.addNextIntent(notifyIntent);
	// Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent and refresh
	// its extras.
	pendingIntent=stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
	
	
	builder.setContentIntent(pendingIntent);
	
	NotificationManager m=(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	
	m.notify(Netspeed_service.notificationId, builder.build());
	
}

/**
 * Each fix *= 1024 runs only when the previous test failed, so fix always equals the current
 * tier's upper bound; 3,221,225,472 fails below 2^30, fix becomes 2^40, and the result is "3 GB".
 * Division truncates and negative input falls into the first branch.
 */
public static String formatByteCount(long byteCount) {
	long fix = 0;
	String pre = "0";
	fix = 1048576 * 1024;	// (long)1024 * 2^20
	if (byteCount < 1024) {
		pre=String.valueOf(byteCount)+" byte";
	} else if (byteCount < 1048576) {
		pre=String.valueOf(byteCount / 1024)+" KB";
	} else if (byteCount < fix) {
		pre=String.valueOf(byteCount / 1048576)+" MB";
	} else if (byteCount < (fix *= 1024)) {
		pre=String.valueOf(byteCount / (1048576L * 1024))+" GB";
	} else if (byteCount < (fix *= 1024)) {
		pre=String.valueOf(byteCount / (1048576L * 1024 * 1024))+" TB";
	} else if (byteCount < (fix *= 1024)) {
		pre=String.valueOf(byteCount / (1048576L * 1024 * 1024 * 1024))+" Pb";
	} else if (byteCount >= fix) {
		pre=String.valueOf(byteCount / (1048576L * 1024 * 1024 * 1024 * 1024))+" Eb";
	} else {
		pre="0";
	}

	return pre;
}

/**
 * Uses the same tier walk and truncation as formatByteCount with per-second units, so 1,536 gives
 * "1 KB/s".
 */
public static String formatByteRate(long byteRate) {
	long fix = 0;
	String pre = "???";

	fix = 1048576 * 1024;	// (long)1024 * 2^20
	if (byteRate < 1024) {
		pre=String.valueOf(byteRate)+" B/s";
	} else if (byteRate < 1048576) {
		pre=String.valueOf(byteRate / 1024)+" KB/s";
	} else if (byteRate < fix) {
		pre=String.valueOf(byteRate / 1048576)+" MB/s";
	} else if (byteRate < (fix *= 1024)) {
		pre=String.valueOf(byteRate / (1048576L * 1024))+" GB/s";
	} else if (byteRate < (fix *= 1024)) {
		pre=String.valueOf(byteRate / (1048576L * 1024 * 1024))+" TBps";
	} else if (byteRate < (fix *= 1024)) {
		pre=String.valueOf(byteRate / (1048576L * 1024 * 1024 * 1024))+" Pb";
	} else if (byteRate >= fix) {
		pre=String.valueOf(byteRate / (1048576L * 1024 * 1024 * 1024 * 1024))+" Eb";
	} 

	return pre;
}
/**
 * A negative input returns a single space. Otherwise whole hours, then whole minutes, are
 * subtracted before seconds are taken, with no zero padding: 3,725,000 ms gives "1:2:5", 125,000
 * gives "2:5"; under an hour, zero minutes give "00:" plus the seconds, as in 42,000 giving "00:42".
 */
public static String formatDuration(long inMillis) {
	String str="";
    long millis ;
    long hours ;
    long minutes;
    long seconds;
    if (inMillis<0)str=" ";
    else{
    	
        millis = inMillis;
        hours = TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hours);
        minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        millis -= TimeUnit.MINUTES.toMillis(minutes);
        seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
    	str=(hours==0)?(minutes==0)?new StringBuilder(64).append("00").append(":").append(seconds).toString():new StringBuilder(64)
                .append(minutes)
                .append(":")
                .append(seconds).toString(): new StringBuilder(64)
                .append(hours)
                .append(":")
                .append(minutes)
                .append(":")
                .append(seconds).toString();
    }
        return str;
    }

}
