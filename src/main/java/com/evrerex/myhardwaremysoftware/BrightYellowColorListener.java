/*
 * Click handler that writes its hex color string into the flashlight fragment's color field and
 * then calls applyColor.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

class BrightYellowColorListener implements View.OnClickListener {
    final FlashlightFragment owner;

    BrightYellowColorListener(FlashlightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.color = "#FFFF00";
        owner.applyColor();
    }
}
