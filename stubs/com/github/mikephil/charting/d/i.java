/*
 * Stand-in for MPAndroidChart's (version 2) Entry: a value at an x index.
 */
package com.github.mikephil.charting.d;

public class i {
    private final float value;
    private final int xIndex;

    public i(float value, int xIndex) {
        this.value = value;
        this.xIndex = xIndex;
    }

    /** The value. */
    public float a() {
        return value;
    }

    public int getXIndex() {
        return xIndex;
    }
}
