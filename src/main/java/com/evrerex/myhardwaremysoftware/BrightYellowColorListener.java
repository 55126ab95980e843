package com.evrerex.myhardwaremysoftware;

import android.view.View;

class BrightYellowColorListener implements View.OnClickListener {
    final FlashlightFragment owner;

    BrightYellowColorListener(FlashlightFragment m) {
        owner = m;
    }

    @Override
    public void onClick(View v) {
        owner.color = "#FFFF00";
        owner.applyColor();
    }
}
