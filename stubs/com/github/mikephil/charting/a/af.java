/*
 * Stand-in for MPAndroidChart's (version 2) Easing.EasingOption.
 */
package com.github.mikephil.charting.a;

public enum af {
    EaseInOutQuart
}
