/*
 * Click handler for one color choice: the fragment's color field gets a fixed hex value, then
 * applyColor runs.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

class GoldColorListener implements View.OnClickListener {
    final FlashlightFragment owner;

    GoldColorListener(FlashlightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.color = "#FFCC00";
        owner.applyColor();
    }
}
