package com.evrerex.myhardwaremysoftware;

import java.io.File;

/**
 * Looks for an su binary on the paths where rooting tools put it.
 */
public class RootDetector {

	private static final String[] SU_PATHS = { "/system/bin/su",
			"/system/xbin/su", "/sbin/su", "/system/su",
			"/data/local/xbin/su", "/data/local/bin/su", "/data/local/su",
			"/system/sd/xbin/su", "/system/bin/failsafe/su" };

	/**
	 * Returns true when no su binary is found, that is on a device that is not rooted; false means
	 * root access.
	 */
	public static boolean check() {
		for (String path : SU_PATHS) {
			if (new File(path).exists())
				return false;
		}
		return true;
	}
}
