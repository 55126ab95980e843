package com.evrerex.myhardwaremysoftware;

import android.view.View;

/**
 * Sets the flashlight colour to neon green and repaints it through the owning fragment.
 */
class TorchButton12Listener implements View.OnClickListener {
    final FlashlightFragment owner;

    TorchButton12Listener(FlashlightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The colour must be set before applyColor runs, since applyColor reads owner.color.
        owner.color = "#39FF14";
        owner.applyColor();
    }
}
