/*
 * Color choice handler: it writes one fixed hex value into the fragment's color field, then calls
 * applyColor.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

class OliveColorListener implements View.OnClickListener {
    final FlashlightFragment owner;

    OliveColorListener(FlashlightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.color = "#339900";
        owner.applyColor();
    }
}
