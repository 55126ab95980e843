package com.evrerex.myhardwaremysoftware;

import android.view.View;

/**
 * Sets the flashlight colour to light green and repaints it through the owning fragment.
 */
class TorchButton10Listener implements View.OnClickListener {
    final FlashlightFragment owner;

    TorchButton10Listener(FlashlightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The colour must be set before applyColor runs, since applyColor reads owner.color.
        owner.color = "#66FF66";
        owner.applyColor();
    }
}
