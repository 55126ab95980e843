/*
 * Stand-in for MPAndroidChart's (version 2) XAxis.XAxisPosition.
 */
package com.github.mikephil.charting.c;

public enum k {
    BOTTOM
}
