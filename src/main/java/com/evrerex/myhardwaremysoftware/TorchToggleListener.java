/*
 * Toggle handler that starts Flash_service when checked and stops it when unchecked, and swaps the
 * toggle background between the torch_on and torch_off drawables.
 */
package com.evrerex.myhardwaremysoftware;

import android.content.Intent;
import android.widget.CompoundButton;

class TorchToggleListener implements CompoundButton.OnCheckedChangeListener {
    final FlashlightFragment owner;

    TorchToggleListener(FlashlightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The fragment must be attached when the toggle changes, since getActivity returns
            // null once it is detached.
            owner.getActivity().startService(new Intent(owner.getActivity(), Flash_service.class));
            FlashlightFragment.getTorchToggle(owner).setBackgroundResource(R.drawable.torch_on);
        } else {
            owner.getActivity().stopService(new Intent(owner.getActivity(), Flash_service.class));
            FlashlightFragment.getTorchToggle(owner).setBackgroundResource(R.drawable.torch_off);
        }
    }
}
