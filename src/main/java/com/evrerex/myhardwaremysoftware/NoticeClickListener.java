package com.evrerex.myhardwaremysoftware;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens a dialog describing a tapped feature row, using the feature name and its status as the
 * title.
 */
class NoticeClickListener implements AdapterView.OnItemClickListener {
	private AlertDialog dialog;
	final SystemInfoFragment fragment;

	NoticeClickListener(SystemInfoFragment fragment) {
		this.fragment = fragment;
	}

	static AlertDialog getDialog(NoticeClickListener listener) {
		return listener.dialog;
	}

	@Override
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		String noticeText = ((TextView) view.findViewById(R.id.notice))
				.getText().toString();
		// The description string resource is named after the notice text without whitespace
		String resourceName = noticeText.replaceAll("\\s", "");
		// getIdentifier returns 0 when no resource matches, and the description is then left
		// empty.
		int identifier = this.fragment.getResources().getIdentifier(resourceName, "string",
				this.fragment.context.getPackageName());
		String description = "";
		if (identifier != 0)
			description = this.fragment.getResources().getString(identifier);
		String dateText = ((TextView) view.findViewById(R.id.date)).getText()
				.toString();
		this.dialog = new AlertDialog.Builder(this.fragment.context)
				.setTitle(noticeText + " : " + dateText).setMessage(description)
				.setPositiveButton("OK", new NoticeOkListener(this)).create();
		this.dialog.show();
	}
}
