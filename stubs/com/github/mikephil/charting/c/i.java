/*
 * Stand-in for MPAndroidChart's (version 2) MarkerView: a RelativeLayout holding the given
 * layout, refreshed through a(Entry, int) for the highlighted entry.
 */
package com.github.mikephil.charting.c;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

public abstract class i extends RelativeLayout {

    public i(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public abstract void a(com.github.mikephil.charting.d.i e, int dataSetIndex);

    public abstract int getXOffset();

    public abstract int getYOffset();
}
