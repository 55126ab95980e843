/*
 * Stand-in for MPAndroidChart's (version 2) YAxis.YAxisLabelPosition.
 */
package com.github.mikephil.charting.c;

public enum n {
    OUTSIDE_CHART
}
