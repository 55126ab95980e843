/*
 * Stand-in for the AppBrain SDK: a(Context) initialises, a() gives the remote settings and b() the
 * event log. No settings are ever fetched here, so every lookup gives its default.
 */
package com.appbrain;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class h {
    private static final Settings settings = new Settings();
    private static final Events events = new Events();

    private h() {
    }

    public static void a(Context context) {
        // Nothing to fetch: the settings stay empty.
    }

    public static Settings a() {
        return settings;
    }

    public static Events b() {
        return events;
    }

    /** The remote settings; none are stored here. */
    public static final class Settings {

        public String a(String key, String defaultValue) {
            return defaultValue;
        }
    }

    /** The event log: counts each event by name. */
    public static final class Events {
        private final Map<String, Integer> counts = new HashMap<String, Integer>();

        public synchronized void a(String event, int count) {
            Integer old = counts.get(event);
            counts.put(event, (old == null ? 0 : old) + count);
        }

        public synchronized int getCount(String event) {
            Integer count = counts.get(event);
            return count == null ? 0 : count;
        }
    }
}
