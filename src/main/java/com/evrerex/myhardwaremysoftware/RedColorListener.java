package com.evrerex.myhardwaremysoftware;

import android.view.View;

class RedColorListener implements View.OnClickListener {
    final FlashlightFragment owner;

    RedColorListener(FlashlightFragment m) {
        owner = m;
    }

    @Override
    public void onClick(View v) {
        owner.color = "#FF0000";
        owner.applyColor();
    }
}
