package com.evrerex.myhardwaremysoftware;

import android.net.TrafficStats;
import android.os.ConditionVariable;
import android.os.SystemClock;

/**
 * Runs on Netspeed_service's worker thread: about once a second it works out the download and
 * upload rates from the total byte counters, the time and data since the start, and posts them in
 * the service's notification, until the service opens its stop signal.
 */
class SpeedMonitorTask implements Runnable {
	final Netspeed_service service;

	SpeedMonitorTask(Netspeed_service service) {
		this.service = service;
	}

	@Override
	public void run() {
		// onCreate assigns a new, closed signal before starting this thread; holding it here keeps
		// this loop on its own signal even if the service is created again later.
		ConditionVariable stopSignal = Netspeed_service.getStopSignal(service);
		long startTime = SystemClock.elapsedRealtime();
		long lastTime = startTime;
		Netspeed_service.setLastRxBytes(service, TrafficStats.getTotalRxBytes());
		Netspeed_service.setLastTxBytes(service, TrafficStats.getTotalTxBytes());
		Netspeed_service.setBaseBytes(service, Netspeed_service.getLastRxBytes(service)
				+ Netspeed_service.getLastTxBytes(service));
		// block returns false when the second has passed and true once onDestroy opens the signal.
		while (!stopSignal.block(1000)) {
			long now = SystemClock.elapsedRealtime();
			long rxBytes = TrafficStats.getTotalRxBytes();
			long txBytes = TrafficStats.getTotalTxBytes();
			long interval = now - lastTime;
			// Bytes per second over the time since the last pass, which block has made at least
			// 1,000 ms: 3,000 bytes in 1,500 ms gives 2,000.
			long rxRate = (rxBytes - Netspeed_service.getLastRxBytes(service)) * 1000 / interval;
			long txRate = (txBytes - Netspeed_service.getLastTxBytes(service)) * 1000 / interval;
			Netspeed_service.setRxRate(service, rxRate);
			Netspeed_service.setTxRate(service, txRate);
			Netspeed_service.setLastRxBytes(service, rxBytes);
			Netspeed_service.setLastTxBytes(service, txBytes);
			lastTime = now;
			Netspeed_service.setElapsedMillis(service, now - startTime);
			Netspeed_service.setTotalBytes(service, rxBytes + txBytes
					- Netspeed_service.getBaseBytes(service));
			service.showNotification(Netspeed_service.getNotificationId(service), rxRate, txRate);
		}
	}
}
