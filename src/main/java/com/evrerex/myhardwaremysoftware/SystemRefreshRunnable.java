package com.evrerex.myhardwaremysoftware;

import android.app.ActivityManager;
import android.content.Context;

import java.io.File;

/**
 * Posted once a second by SystemFragment.scheduleRefresh: reads RAM and storage again, rebuilds
 * the rows in the shared list, tells the adapter and posts the next pass.
 */
class SystemRefreshRunnable implements Runnable {
	final SystemFragment fragment;

	SystemRefreshRunnable(SystemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		ActivityManager manager = (ActivityManager) fragment.context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		manager.getMemoryInfo(info);

		SystemFragment.setTotalRam(fragment, info.totalMem);
		SystemFragment.setFreeRam(fragment, info.availMem);
		SystemFragment.setFreeRamRatio(fragment,
				(float) SystemFragment.getFreeRam(fragment) / SystemFragment.getTotalRam(fragment));

		// The same partition as the first build: the one holding the app's files directory.
		File file = new File(fragment.context.getFilesDir().getAbsoluteFile().toString());
		SystemFragment.setFreeStorage(fragment, file.getFreeSpace());
		SystemFragment.setTotalStorage(fragment, file.getTotalSpace());
		SystemFragment.setFreeStorageRatio(fragment,
				(float) SystemFragment.getFreeStorage(fragment) / SystemFragment.getTotalStorage(fragment));

		// The build methods append to the shared list the adapter shows, so it is emptied first
		// and refilled in the same section order as refreshInfo.
		SystemFragment.getInfoItems(fragment).clear();
		fragment.buildDeviceInfo();
		fragment.buildOsInfo();
		fragment.buildMemoryInfo();

		SystemFragment.getInfoAdapter(fragment).notifyDataSetChanged();

		SystemFragment.setRefreshCount(fragment, SystemFragment.getRefreshCount(fragment) + 1);
		fragment.scheduleRefresh();
	}
}
