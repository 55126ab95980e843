/*
 * Stand-in for the Google +1 button. initialize builds the inner view through the +1 creator
 * client (a.d), which falls back to the plain button c when Google Play services is missing.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class PlusOneButton extends FrameLayout {
    // The library's defaults: standard size, bubble annotation.
    private static final int SIZE_STANDARD = 3;
    private static final int ANNOTATION_BUBBLE = 1;

    public PlusOneButton(Context context) {
        super(context);
    }

    public PlusOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String url, int requestCode) {
        removeAllViews();
        // The creator takes the size, the annotation, the url and the request code, in this order.
        addView(com.google.android.gms.plus.a.d.a(getContext(), SIZE_STANDARD, ANNOTATION_BUBBLE, url,
                requestCode));
    }
}
