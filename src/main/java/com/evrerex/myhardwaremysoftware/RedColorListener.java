/*
 * Click handler that sets a fixed hex color on the flashlight fragment and then calls applyColor.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

class RedColorListener implements View.OnClickListener {
    final FlashlightFragment owner;

    RedColorListener(FlashlightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.color = "#FF0000";
        owner.applyColor();
    }
}
