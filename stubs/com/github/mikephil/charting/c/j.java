/*
 * Stand-in for MPAndroidChart's (version 2) XAxis: keeps its position.
 */
package com.github.mikephil.charting.c;

public class j {
    private k position;

    /** Sets where the x labels sit. */
    public void a(k position) {
        this.position = position;
    }
}
