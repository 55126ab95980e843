package com.evrerex.myhardwaremysoftware;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.Map;

/**
 * Opens a dialog describing a tapped system row, with the label and its value as the title and the
 * label's help text as the message. Section headers and the empty spacer rows open none.
 */
class SystemItemClickListener implements AdapterView.OnItemClickListener {
	final SystemFragment fragment;

	SystemItemClickListener(SystemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		// SystemFragment marks a header with "#" before its label and a spacer with an empty label;
		// the adapter shows a header without the "#", so the row's map is read here.
		String label = (String) ((Map) SystemFragment.getInfoItems(fragment).get(position)).get("notice");
		if (label.equals("") || label.contains("#"))
			return;
		String noticeText = ((TextView) view.findViewById(R.id.notice))
				.getText().toString();
		String description = NoticeClickListener.describe(this.fragment.getResources(),
				this.fragment.context, noticeText);
		String dateText = ((TextView) view.findViewById(R.id.date)).getText()
				.toString();
		// A button with no listener just closes the dialog.
		AlertDialog dialog = new AlertDialog.Builder(this.fragment.context)
				.setTitle(noticeText + " : " + dateText).setMessage(description)
				.setPositiveButton("OK", null).create();
		dialog.show();
	}
}
