/*
 * On click, stores a fixed hex color string in the flashlight fragment's color field and calls
 * applyColor afterwards.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

class SeaGreenColorListener implements View.OnClickListener {
    final FlashlightFragment owner;

    SeaGreenColorListener(FlashlightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.color = "#009966";
        owner.applyColor();
    }
}
