/*
 * Click handler that writes one fixed hex color into the flashlight fragment, then has the
 * fragment apply it.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

class TealColorListener implements View.OnClickListener {
    final FlashlightFragment owner;

    TealColorListener(FlashlightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.color = "#009999";
        owner.applyColor();
    }
}
