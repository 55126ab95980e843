/*
 * Stand-in for MPAndroidChart's (version 2) LineDataSet: the entries of one line, its label and
 * its look.
 */
package com.github.mikephil.charting.d;

import java.util.List;

public class k {
    private final List<i> entries;
    private final String label;
    private int color;
    private int circleColor;
    private float lineWidth;
    private float circleSize;
    private boolean drawCircleHole = true;
    private boolean drawValues = true;

    public k(List<i> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<i> getYVals() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    /** Sets the line colour. */
    public void d(int color) {
        this.color = color;
    }

    /** Sets the circle colour. */
    public void h(int color) {
        this.circleColor = color;
    }

    /** Sets the line width. */
    public void c(float width) {
        this.lineWidth = width;
    }

    /** Sets the circle size. */
    public void b(float size) {
        this.circleSize = size;
    }

    /** Sets whether the circles have a hole. */
    public void c(boolean enabled) {
        this.drawCircleHole = enabled;
    }

    /** Sets whether the values are written beside the points. */
    public void a(boolean enabled) {
        this.drawValues = enabled;
    }
}
