/*
 * Click handler that sets the flashlight fragment's color to one fixed hex value and then has it
 * apply the color.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

class NavyColorListener implements View.OnClickListener {
    final FlashlightFragment owner;

    NavyColorListener(FlashlightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.color = "#0000CC";
        owner.applyColor();
    }
}
