/*
 * Sets the flashlight fragment's color field to a fixed hex value on click, then calls applyColor
 * on the fragment.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

class YellowColorListener implements View.OnClickListener {
    final FlashlightFragment owner;

    YellowColorListener(FlashlightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.color = "#FFFF00";
        owner.applyColor();
    }
}
