/*
 * Click handler that stores a fixed color string on the flashlight fragment, then has the fragment
 * apply it.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

class AmberColorListener implements View.OnClickListener {
    final FlashlightFragment owner;

    AmberColorListener(FlashlightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.color = "#FF9900";
        owner.applyColor();
    }
}
