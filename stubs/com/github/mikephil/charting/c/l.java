/*
 * Stand-in for MPAndroidChart's (version 2) YAxis: keeps its settings; getAxisMaxValue() reads
 * back the top the screens set.
 */
package com.github.mikephil.charting.c;

public class l {
    private boolean enabled = true;
    private boolean drawGridLines = true;
    private boolean startAtZero = true;
    private boolean drawLimitLinesBehindData;
    private float axisMinValue;
    private float axisMaxValue;
    private n position;

    /** Removes all limit lines; none are kept here. */
    public void h() {
    }

    /** Sets the bottom of the axis. */
    public void b(float min) {
        this.axisMinValue = min;
    }

    /** Sets the top of the axis. */
    public void c(float max) {
        this.axisMaxValue = max;
    }

    public float getAxisMaxValue() {
        return axisMaxValue;
    }

    /** Sets whether the axis starts at zero. */
    public void d(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }

    /** Draws the grid lines dashed; nothing is drawn here. */
    public void a(float lineLength, float spaceLength, float phase) {
    }

    /** Sets whether limit lines go behind the data. */
    public void b(boolean behind) {
        this.drawLimitLinesBehindData = behind;
    }

    /** Turns the axis on or off. */
    public void c(boolean enabled) {
        this.enabled = enabled;
    }

    /** Turns the grid lines on or off. */
    public void a(boolean enabled) {
        this.drawGridLines = enabled;
    }

    /** Sets where the labels sit. */
    public void a(n position) {
        this.position = position;
    }
}
