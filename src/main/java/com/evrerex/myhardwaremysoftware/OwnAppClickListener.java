/*
 * Click handler that passes the about screen's own getPackageName result to its openInPlayStore.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

class OwnAppClickListener implements View.OnClickListener {
	final MainFragmentAbout about;

	OwnAppClickListener(MainFragmentAbout about) {
		this.about = about;
	}

	@Override
	public void onClick(View view) {

		this.about.openInPlayStore(this.about.getPackageName());
	}
}
