/*
 * Stand-in for MPAndroidChart's (version 2) Legend.LegendForm.
 */
package com.github.mikephil.charting.c;

public enum e {
    LINE
}
