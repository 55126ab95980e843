package com.evrerex.myhardwaremysoftware;

import android.view.View;

/**
 * Sets the flashlight colour to dark green and repaints it through the owning fragment.
 */
class DarkGreenColorListener implements View.OnClickListener {
    final FlashlightFragment owner;

    DarkGreenColorListener(FlashlightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The same value as DeepGreenColorListener, so both buttons give the same result.
        owner.color = "#006600";
        owner.applyColor();
    }
}
