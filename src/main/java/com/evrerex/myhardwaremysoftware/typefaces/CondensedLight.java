/*
 * TextView that draws its text in the Roboto-Regular.ttf asset font from the moment it is built,
 * whether created in code or inflated from XML; every constructor finishes the parent setup and
 * then calls loadTypeface.
 */
package com.evrerex.myhardwaremysoftware.typefaces;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CondensedLight extends TextView {
    public CondensedLight(Context context) {
        super(context);
        this.loadTypeface();
    }

    public CondensedLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.loadTypeface();
    }

    public CondensedLight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.loadTypeface();
    }

    private void loadTypeface() {
        // The font is read from the app's assets anew for each view, and the file must exist there
        // or building the view throws.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(),
                "Roboto-Regular.ttf");
        this.setTypeface(tf);
    }

}
