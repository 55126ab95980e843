package com.evrerex.myhardwaremysoftware;

/**
 * Time the CPU spent at one frequency. Entries compare by frequency, lowest first, so the
 * reader's reverse-order sort puts the highest frequency first and deep sleep (frequency 0) last.
 */
public class TimeInState implements Comparable<TimeInState> {
	public int frequency;
	public long time;

	/**
	 * The reader is not stored.
	 */
	public TimeInState(CpuTimeInStateReader reader, int frequency, long time) {
		this.frequency = frequency;
		this.time = time;
	}

	@Override
	public int compareTo(TimeInState other) {
		if (this.frequency < other.frequency)
			return -1;
		if (this.frequency > other.frequency)
			return 1;
		return 0;
	}
}
