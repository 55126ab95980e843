/*
 * TextView that applies the Roboto-Thin.ttf asset font at construction; each of its three
 * constructors, covering code and XML inflation, runs the parent setup before loadTypeface.
 */
package com.evrerex.myhardwaremysoftware.typefaces;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class Thin extends TextView {
    public Thin(Context context) {
        super(context);
        this.loadTypeface();
    }

    public Thin(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.loadTypeface();
    }

    public Thin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.loadTypeface();
    }

    private void loadTypeface() {
        // Each instance loads its own Typeface from assets, with nothing shared between views.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(),
                "Roboto-Thin.ttf");
        this.setTypeface(tf);
    }

}
