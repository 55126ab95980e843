/*
 * Sets the flashlight fragment's color field to a fixed hex string on click; applyColor runs after
 * the assignment.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

class DeepGreenColorListener implements View.OnClickListener {
    final FlashlightFragment owner;

    DeepGreenColorListener(FlashlightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.color = "#006600";
        owner.applyColor();
    }
}
