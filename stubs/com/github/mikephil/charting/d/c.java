/*
 * Stand-in for MPAndroidChart's (version 2) BarEntry: stacked values at an x index; its value is
 * their sum.
 */
package com.github.mikephil.charting.d;

public class c extends i {
    private final float[] values;

    public c(float[] values, int xIndex) {
        super(sum(values), xIndex);
        this.values = values;
    }

    private static float sum(float[] values) {
        float sum = 0;
        for (float value : values) {
            sum += value;
        }
        return sum;
    }

    public float[] getVals() {
        return values;
    }
}
