package com.evrerex.myhardwaremysoftware;

import android.content.Context;
import android.net.TrafficStats;

import java.util.Map;

/**
 * Posted once a second by NetworkFragment.scheduleRefresh: updates the connection, IP and speed
 * rows through the fragment's accessors and posts the next pass. The connection check reads the
 * fragment's context through getAppContext, which stays set after the fragment leaves its
 * activity, when the context given here is null. When the fragment has built a new view, and with it
 * a new row list and a new loop, the pass of the old loop ends without updating or reposting.
 */
class NetworkRefreshRunnable implements Runnable {
	final NetworkFragment fragment;
	final Context context;
	final Object items;

	NetworkRefreshRunnable(NetworkFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
		this.items = fragment.items;
	}

	@Override
	public void run() {
		if (items != fragment.items) {
			return;
		}
		if (NetworkUtils.isNetworkConnected(NetworkFragment.getAppContext(fragment))) {
			NetworkFragment.setConnectionStatus(fragment, "Connected");
		} else {
			NetworkFragment.setConnectionStatus(fragment, "Disconnected");
		}

		long rxBytes = TrafficStats.getTotalRxBytes();
		long txBytes = TrafficStats.getTotalTxBytes();
		// The pass runs a second after the last one, so the change in the counters is the speed
		// in bytes per second. Before the first pass the previous counts are 0, and the speed
		// shows 0 rather than everything counted since boot.
		NetworkFragment.setLastRxDelta(fragment, NetworkFragment.getPrevRxBytes(fragment) == 0 ? 0
				: rxBytes - NetworkFragment.getPrevRxBytes(fragment));
		NetworkFragment.setLastTxDelta(fragment, NetworkFragment.getPrevTxBytes(fragment) == 0 ? 0
				: txBytes - NetworkFragment.getPrevTxBytes(fragment));
		NetworkFragment.setPrevRxBytes(fragment, rxBytes);
		NetworkFragment.setPrevTxBytes(fragment, txBytes);

		// Row positions as NetworkFragment adds them: 0 status, 3 IP, 4 download, 5 upload.
		((Map) fragment.items.get(0)).put("date", NetworkFragment.getConnectionStatus(fragment));
		((Map) fragment.items.get(3)).put("date", NetworkFragment.getIpAddress(true));
		((Map) fragment.items.get(4)).put("date",
				NetworkFragment.formatBytesPerSecond(NetworkFragment.getLastRxDelta(fragment)));
		((Map) fragment.items.get(5)).put("date",
				NetworkFragment.formatBytesPerSecond(NetworkFragment.getLastTxDelta(fragment)));

		NetworkFragment.getInfoAdapter(fragment).notifyDataSetChanged();

		fragment.refreshCount++;
		fragment.scheduleRefresh();
	}
}
