package com.evrerex.myhardwaremysoftware;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

/**
 * Starts Netspeed_service when the network page's checkbox is checked and stops it when it is
 * cleared.
 */
class CheckBoxClickListener implements View.OnClickListener {
	final NetworkFragment fragment;
	final Context context;

	CheckBoxClickListener(NetworkFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// The click has already toggled the box, so isChecked gives the new state.
		if (((CheckBox) v).isChecked()) {
			context.startService(new Intent(context, Netspeed_service.class));
		} else {
			context.stopService(new Intent(context, Netspeed_service.class));
		}
	}
}
