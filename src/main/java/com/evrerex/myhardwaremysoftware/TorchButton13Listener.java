package com.evrerex.myhardwaremysoftware;

import android.view.View;

/**
 * Sets the flashlight colour to butter and repaints it through the owning fragment.
 */
class TorchButton13Listener implements View.OnClickListener {
    final FlashlightFragment owner;

    TorchButton13Listener(FlashlightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The colour must be set before applyColor runs, since applyColor reads owner.color.
        owner.color = "#FFFF99";
        owner.applyColor();
    }
}
