/*
 * Stand-in for MPAndroidChart's (version 2) Utils: formats a number for a label.
 */
package com.github.mikephil.charting.h;

import java.util.Locale;

public final class k {

    private k() {
    }

    /** The number with digitCount decimals, with thousands separated when asked. */
    public static String a(float number, int digitCount, boolean separateThousands) {
        String format = separateThousands ? "%,." + digitCount + "f" : "%." + digitCount + "f";
        return String.format(Locale.US, format, number);
    }
}
