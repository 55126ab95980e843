/*
 * On click, gives the flashlight fragment a fixed hex color string and then calls its applyColor
 * method.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

class OceanColorListener implements View.OnClickListener {
    final FlashlightFragment owner;

    OceanColorListener(FlashlightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.color = "#006699";
        owner.applyColor();
    }
}
