/*
 * When clicked, puts one fixed hex color into the fragment's color field, then asks the fragment
 * to apply it.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

class WhiteColorListener implements View.OnClickListener {
    final FlashlightFragment owner;

    WhiteColorListener(FlashlightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.color = "#FFFFFF";
        owner.applyColor();
    }
}
