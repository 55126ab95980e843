package com.evrerex.myhardwaremysoftware;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;

/**
 * Hands the name of a started or resumed activity to the analytics tracker as a screen name.
 */
public class ActivityTracker {

	public static void activityStarted(Activity activity) {
		trackScreen(activity);
	}

	public static void activityResumed(Activity activity) {
		trackScreen(activity);
	}

	private static void trackScreen(Activity activity) {
		GoogleAnalytics.getInstance(activity).newTracker("UA-00000000-0")
				.a(activity.getClass().getSimpleName());
	}
}
