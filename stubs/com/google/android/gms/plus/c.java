/*
 * Stand-in for the plain +1 button that is shown when the Google Play services creator cannot be
 * reached.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.widget.Button;

public class c extends Button {

    public c(Context context, int size) {
        super(context);
        setText("+1");
    }
}
