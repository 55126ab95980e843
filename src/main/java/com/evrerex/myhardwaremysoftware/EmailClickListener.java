/*
 * Opens a chooser for an email compose action with a fixed recipient and subject, started from the
 * about fragment.
 */
package com.evrerex.myhardwaremysoftware;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class EmailClickListener implements View.OnClickListener {
	final MainFragmentAbout about;

	EmailClickListener(MainFragmentAbout about) {
		this.about = about;
	}

	@Override
	public void onClick(View v) {
		// ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto links.
		Intent intent = new Intent(Intent.ACTION_SENDTO,
				Uri.fromParts("mailto", "support@mail.example", null));
		intent.putExtra(Intent.EXTRA_SUBJECT,
				"My Hardware My Software PROBLEM");
		this.about.startActivity(Intent.createChooser(intent, "Send email..."));
	}
}
