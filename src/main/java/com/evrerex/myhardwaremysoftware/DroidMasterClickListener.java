/*
 * Click handler that passes a fixed package ID to the owning about fragment's openInPlayStore.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

class DroidMasterClickListener implements View.OnClickListener {
	final MainFragmentAbout about;

	DroidMasterClickListener(MainFragmentAbout about) {
		this.about = about;
	}

	@Override
	public void onClick(View view) {

		this.about.openInPlayStore("com.evrerex.droidmaster");
	}
}
