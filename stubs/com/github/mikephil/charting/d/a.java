/*
 * Stand-in for MPAndroidChart's (version 2) BarData: the x labels and the bar data sets.
 */
package com.github.mikephil.charting.d;

import java.util.List;

public class a {
    private final List<String> xVals;
    private final List<b> dataSets;

    public a(List<String> xVals, List<b> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<b> getDataSets() {
        return dataSets;
    }
}
