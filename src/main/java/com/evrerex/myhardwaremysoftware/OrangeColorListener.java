/*
 * When tapped, sets the flashlight fragment's color field to a fixed hex string and asks it to
 * apply it.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

class OrangeColorListener implements View.OnClickListener {
    final FlashlightFragment owner;

    OrangeColorListener(FlashlightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.color = "#FF6600";
        owner.applyColor();
    }
}
