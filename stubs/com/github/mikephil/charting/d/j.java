/*
 * Stand-in for MPAndroidChart's (version 2) LineData: the x labels and the line data sets.
 */
package com.github.mikephil.charting.d;

import java.util.List;

public class j {
    private final List<String> xVals;
    private final List<k> dataSets;

    public j(List<String> xVals, List<k> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<k> getDataSets() {
        return dataSets;
    }
}
