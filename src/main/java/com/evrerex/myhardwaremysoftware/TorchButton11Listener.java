package com.evrerex.myhardwaremysoftware;

import android.view.View;

/**
 * Sets the flashlight colour to brown and repaints it through the owning fragment.
 */
class TorchButton11Listener implements View.OnClickListener {
    final FlashlightFragment owner;

    TorchButton11Listener(FlashlightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The colour must be set before applyColor runs, since applyColor reads owner.color.
        owner.color = "#996633";
        owner.applyColor();
    }
}
