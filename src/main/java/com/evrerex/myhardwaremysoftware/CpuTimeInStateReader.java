/*
 * Reads cpu0's per-frequency time counters from the cpufreq stats file and adds deep sleep as a
 * frequency-0 entry. The list is kept in the reverse of TimeInState's natural order. The adjusted
 * list and the active time both subtract stored offsets. Entries start empty, so call
 * loadTimeInStates before the other methods.
 */
package com.evrerex.myhardwaremysoftware;

import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CpuTimeInStateReader {
    private List entries = new ArrayList();
    private Map offsets = new HashMap();

    private void parseTimeInStates(BufferedReader reader) {
        try {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // Each line holds a frequency and a time separated by one space; "300000 1234"
                // gives frequency 300000 and time 1234. A line without a second field throws
                // ArrayIndexOutOfBoundsException.
                String[] parts = line.split(" ");
                this.entries.add(new TimeInState(this, Integer.parseInt(parts[0]), Long.parseLong(parts[1])));
            }
        } catch (IOException e) {
            // The HardwareException is thrown and caught at once, so the read error is only
            // printed, and lines parsed before the failure stay in the list.
            try {
                throw new HardwareException(this, "Problem processing time-in-states file");
            } catch (HardwareException exception) {
                exception.printStackTrace();
            }
        }
    }

    public List getAdjustedTimeInStates() {
        List result = new ArrayList();
        Iterator iterator = this.entries.iterator();
        while (iterator.hasNext()) {
            TimeInState current = (TimeInState) iterator.next();
            long adjustedTime = current.time;
            if (this.offsets.containsKey(Integer.valueOf(current.frequency))) {
                long offset = ((Long) this.offsets.get(Integer.valueOf(current.frequency))).longValue();
                // An offset that reaches its entry's time clears all offsets and restarts, so the
                // result holds raw times. Time 500 with offset 600 restarts; offset 200 gives 300.
                if (offset >= adjustedTime) {
                    this.offsets.clear();
                    return getAdjustedTimeInStates();
                }
                adjustedTime -= offset;
            }
            result.add(new TimeInState(this, current.frequency, adjustedTime));
        }
        return result;
    }

    /**
     * Sums every entry's time, deep sleep included, minus the sum of all offsets, even ones whose
     * frequency is not in the list.
     */
    public long getActiveTime() {
        long total = 0;
        long offsetTotal = 0;
        for (TimeInState state : (List<TimeInState>) this.entries) {
            total += state.time;
        }
        for (Map.Entry entry : (Set<Map.Entry>) this.offsets.entrySet()) {
            offsetTotal += ((Long) entry.getValue()).longValue();
        }
        return total - offsetTotal;
    }

    public List loadTimeInStates() {
        try {
            FileInputStream inputStream = new FileInputStream("/sys/devices/system/cpu/cpu0/cpufreq/stats/time_in_state");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            this.entries.clear();
            parseTimeInStates(reader);
            inputStream.close();
            // Deep sleep time is stored under frequency 0
            this.entries.add(new TimeInState(this, 0, (SystemClock.elapsedRealtime() - SystemClock.uptimeMillis()) / 10));
            Collections.sort(this.entries, Collections.reverseOrder());
        } catch (IOException e) {
            try {
                throw new HardwareException(this, "Problem opening time-in-states file");
            } catch (HardwareException exception) {
                exception.printStackTrace();
            }
        }
        return this.entries;
    }
}
