package com.evrerex.myhardwaremysoftware;

import android.view.View;

class IndigoColorListener implements View.OnClickListener {
    final FlashlightFragment owner;

    IndigoColorListener(FlashlightFragment m) {
        owner = m;
    }

    @Override
    public void onClick(View v) {
        owner.color = "#3300FF";
        owner.applyColor();
    }
}
