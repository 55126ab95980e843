/*
 * Click handler that sets the flashlight fragment's color to a fixed hex string and then calls
 * applyColor.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

class VioletColorListener implements View.OnClickListener {
    final FlashlightFragment owner;

    VioletColorListener(FlashlightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.color = "#6600FF";
        owner.applyColor();
    }
}
