/*
 * Stand-in for MPAndroidChart's (version 2) BarDataSet: the bar entries, their label, the colours
 * and the labels of the stacked values.
 */
package com.github.mikephil.charting.d;

import java.util.List;

public class b {
    private final List<c> entries;
    private final String label;
    private int[] colors;
    private String[] stackLabels;

    public b(List<c> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<c> getYVals() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    /** Sets the colours of the stacked values. */
    public void a(int[] colors) {
        this.colors = colors;
    }

    /** Sets the labels of the stacked values. */
    public void a(String[] stackLabels) {
        this.stackLabels = stackLabels;
    }
}
