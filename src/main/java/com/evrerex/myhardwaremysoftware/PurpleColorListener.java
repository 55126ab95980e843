/*
 * Click handler that assigns a fixed hex color to the flashlight fragment, then calls applyColor
 * so it takes effect.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

class PurpleColorListener implements View.OnClickListener {
    final FlashlightFragment owner;

    PurpleColorListener(FlashlightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.color = "#9900FF";
        owner.applyColor();
    }
}
