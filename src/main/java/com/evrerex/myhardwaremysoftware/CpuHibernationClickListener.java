/*
 * Click handler that passes a fixed package ID to the owning about fragment's openInPlayStore.
 */
package com.evrerex.myhardwaremysoftware;

import android.view.View;

class CpuHibernationClickListener implements View.OnClickListener {
	final MainFragmentAbout about;

	CpuHibernationClickListener(MainFragmentAbout about) {
		this.about = about;
	}

	@Override
	public void onClick(View v) {
		this.about.openInPlayStore("com.cpuhibernation");
	}
}
