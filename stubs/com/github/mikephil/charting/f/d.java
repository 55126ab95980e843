/*
 * Stand-in for MPAndroidChart's (version 2) OnChartValueSelectedListener.
 */
package com.github.mikephil.charting.f;

import com.github.mikephil.charting.d.i;
import com.github.mikephil.charting.h.e;

public interface d {

    /** A value was selected. */
    void a(i e, int dataSetIndex, e h);

    /** Nothing is selected. */
    void a();
}
