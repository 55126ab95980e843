/*
 * Stand-in for MPAndroidChart's (version 2) LineChart: keeps its LineData (d.j) and settings,
 * draws nothing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.d.j;
import com.github.mikephil.charting.f.c;

/**
 * Unlike the library's LineChart, which draws and handles touch, this stub only stores these
 * settings and never reads them back.
 */
public class LineChart extends BarLineChartBase<j> {
    private c gestureListener;
    private String noDataTextDescription;
    private boolean drawGridBackground;
    private boolean highlightPerDragEnabled;
    private boolean touchEnabled;
    private boolean dragEnabled;
    private boolean scaleEnabled;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChartGestureListener(c listener) {
        this.gestureListener = listener;
    }

    public void setNoDataTextDescription(String text) {
        this.noDataTextDescription = text;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        this.highlightPerDragEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }
}
