package com.evrerex.myhardwaremysoftware;

import android.content.Intent;
import android.view.View;

/**
 * Opens Blankactivity filled with the colour button1 shows, the fragment's chosen colour.
 */
class TorchButton1Listener implements View.OnClickListener {
	final FlashlightFragment owner;

	TorchButton1Listener(FlashlightFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Blankactivity reads "m1" as a string and parses it with Color.parseColor.
		Intent intent = new Intent(owner.getActivity(), Blankactivity.class);
		intent.putExtra("m1", owner.color);
		owner.startActivity(intent);
	}
}
