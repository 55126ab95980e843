/*
 * Puts a fixed hex color into the flashlight fragment's color field when clicked, followed by a
 * call to applyColor.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

class GreenColorListener implements View.OnClickListener {
    final FlashlightFragment owner;

    GreenColorListener(FlashlightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.color = "#33CC00";
        owner.applyColor();
    }
}
