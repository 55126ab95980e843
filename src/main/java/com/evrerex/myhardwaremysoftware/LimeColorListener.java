/*
 * When clicked, writes a fixed hex color string into the fragment's color field and then triggers
 * applyColor.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

class LimeColorListener implements View.OnClickListener {
    final FlashlightFragment owner;

    LimeColorListener(FlashlightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.color = "#CCFF00";
        owner.applyColor();
    }
}
