/*
 * Stand-in for MPAndroidChart's (version 2) Legend: keeps its form, position and spacings.
 */
package com.github.mikephil.charting.c;

public class c {
    private e form = e.LINE;
    private f position = f.BELOW_CHART_RIGHT;
    private float formSize;
    private float formToTextSpace;
    private float xEntrySpace;

    /** Sets the form drawn beside each label. */
    public void a(e form) {
        this.form = form;
    }

    /** Sets where the legend sits. */
    public void a(f position) {
        this.position = position;
    }

    /** Sets the size of the form. */
    public void b(float size) {
        this.formSize = size;
    }

    /** Sets the space between the form and its label. */
    public void c(float space) {
        this.formToTextSpace = space;
    }

    /** Sets the space between the entries. */
    public void e(float space) {
        this.xEntrySpace = space;
    }
}
