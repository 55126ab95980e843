/*
 * Stand-in for the Google Analytics tracker: a(String) records the screen name reported last,
 * which getScreenName() reads back.
 */
package com.google.android.gms.analytics;

public class Tracker {
    private String screenName;

    Tracker() {
    }

    public void a(String screenName) {
        this.screenName = screenName;
    }

    public String getScreenName() {
        return screenName;
    }
}
