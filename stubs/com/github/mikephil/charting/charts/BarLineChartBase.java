/*
 * Stand-in for MPAndroidChart's (version 2) base of the line and bar charts: a View placed in
 * layouts that keeps its settings and the data it is given. It draws nothing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.a.af;
import com.github.mikephil.charting.c.c;
import com.github.mikephil.charting.c.i;
import com.github.mikephil.charting.c.j;
import com.github.mikephil.charting.c.l;
import com.github.mikephil.charting.f.d;

public abstract class BarLineChartBase<T> extends View {
    private final l axisLeft = new l();
    private final l axisRight = new l();
    private final j xAxis = new j();
    private final c legend = new c();
    private T data;
    private d valueSelectedListener;
    private i markerView;
    private String description;
    private boolean pinchZoom;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public l getAxisLeft() {
        return axisLeft;
    }

    public l getAxisRight() {
        return axisRight;
    }

    public j getXAxis() {
        return xAxis;
    }

    public c getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(d listener) {
        this.valueSelectedListener = listener;
    }

    public void setMarkerView(i markerView) {
        this.markerView = markerView;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    /** Animates both axes; nothing is drawn here. */
    public void a(int durationMillisX, int durationMillisY, af easingX, af easingY) {
    }

    /** Animates the y axis; nothing is drawn here. */
    public void b(int durationMillis) {
    }
}
