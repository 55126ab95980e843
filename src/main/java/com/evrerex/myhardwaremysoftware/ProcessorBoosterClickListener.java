/*
 * Click handler that passes a fixed package ID to the owning about fragment's openInPlayStore.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

class ProcessorBoosterClickListener implements View.OnClickListener {
	final MainFragmentAbout about;

	ProcessorBoosterClickListener(MainFragmentAbout about) {
		this.about = about;
	}

	@Override
	public void onClick(View view) {

		this.about.openInPlayStore("com.evrerex.proccesorbooster");
	}
}
