/*
 * Stand-in for MPAndroidChart's (version 2) CandleEntry, of which the marker view reads the high
 * value with b().
 */
package com.github.mikephil.charting.d;

public class f extends i {
    private final float high;

    public f(float high, int xIndex) {
        super(high, xIndex);
        this.high = high;
    }

    /** The high value. */
    public float b() {
        return high;
    }
}
