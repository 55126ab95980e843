/*
 * Stand-in for MPAndroidChart's (version 2) Highlight; nothing is ever highlighted here.
 */
package com.github.mikephil.charting.h;

public class e {
}
