/*
 * Stand-in for MPAndroidChart's (version 2) ColorTemplate: two of its colour arrays.
 */
package com.github.mikephil.charting.h;

import android.graphics.Color;

public final class a {

    public static final int[] b = {
            Color.rgb(217, 80, 138), Color.rgb(254, 149, 7), Color.rgb(254, 247, 120),
            Color.rgb(106, 167, 134), Color.rgb(53, 194, 209)
    };

    public static final int[] d = {
            Color.rgb(193, 37, 82), Color.rgb(255, 102, 0), Color.rgb(245, 199, 0),
            Color.rgb(106, 150, 31), Color.rgb(179, 100, 53)
    };

    private a() {
    }
}
