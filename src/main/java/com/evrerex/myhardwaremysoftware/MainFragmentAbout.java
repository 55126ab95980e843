/*
 * Shows an about screen whose seven buttons each get their own click-listener object constructed
 * with this activity, plus a +1 button pointing at the app's store listing. openInPlayStore opens
 * a given package's store listing.
 */
package com.evrerex.myhardwaremysoftware;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import com.google.android.gms.plus.PlusOneButton;

public class MainFragmentAbout extends Activity {

	private Button emailButton;
	private Button ownAppButton;
	private Button batterySaverButton;
	private Button cpuHibernationButton;
	private Button droidMasterButton;
	private Button processorBoosterButton;
	private Button rootPowerButton;

	/**
	 * Tries the market: scheme first. If no installed app handles it, the
	 * ActivityNotFoundException leads to the web listing, with the same package id appended to the
	 * web address.
	 */
	final void openInPlayStore(String appPackageName) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + appPackageName)));
		} catch (ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id="
							+ appPackageName)));
		}
	}

	int tapCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fragment_about);

		emailButton = (Button) findViewById(R.id.button2);
		ownAppButton = (Button) findViewById(R.id.button3);
		batterySaverButton = (Button) findViewById(R.id.button7);
		cpuHibernationButton = (Button) findViewById(R.id.button6);
		rootPowerButton = (Button) findViewById(R.id.button5);
		processorBoosterButton = (Button) findViewById(R.id.rootbutton6);
		droidMasterButton = (Button) findViewById(R.id.buttonD);

		// The +1 button is initialised with the store URL and request code 0; the field itself is
		// declared after onCreate.
		mPlusOneButton = (com.google.android.gms.plus.PlusOneButton) findViewById(R.id.plus_one_button);

		mPlusOneButton
				.initialize("https://play.google.com/store/apps/details?id=com.evrerex.myhardwaremysoftware",
						0);

		// Each listener receives this activity. Buttons map to the ids as the layout defines them;
		// for example, rootPowerButton is button5 and processorBoosterButton is rootbutton6.
		emailButton.setOnClickListener(new EmailClickListener(this));
		ownAppButton.setOnClickListener(new OwnAppClickListener(this));
		cpuHibernationButton.setOnClickListener(new CpuHibernationClickListener(this));
		batterySaverButton.setOnClickListener(new BatterySaverClickListener(this));
		rootPowerButton.setOnClickListener(new RootPowerClickListener(this));
		processorBoosterButton.setOnClickListener(new ProcessorBoosterClickListener(this));
		droidMasterButton.setOnClickListener(new DroidMasterClickListener(this));
		

	}

	private com.google.android.gms.plus.PlusOneButton mPlusOneButton;

}
