/*
 * Click handler that stores one fixed hex color on the flashlight fragment and then calls its
 * applyColor method.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

class IndigoColorListener implements View.OnClickListener {
    final FlashlightFragment owner;

    IndigoColorListener(FlashlightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.color = "#3300FF";
        owner.applyColor();
    }
}
