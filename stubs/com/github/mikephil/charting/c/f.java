/*
 * Stand-in for MPAndroidChart's (version 2) Legend.LegendPosition.
 */
package com.github.mikephil.charting.c;

public enum f {
    BELOW_CHART_RIGHT
}
