package com.evrerex.myhardwaremysoftware;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import com.google.android.gms.plus.PlusOneButton;

/**
 * About screen; each button starts a different click listener, which gets this activity.
 */
public class MainFragmentAbout extends Activity {

	private Button firstButton;
	private Button secondButton;
	private Button shareButton;
	private Button moreAppsButton;
	private Button donateButton;
	private Button rootButton;
	private Button feedbackButton;

	/**
	 * Uses the Play Store app when one is installed, else opens the same listing in a browser.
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

		firstButton = (Button) findViewById(R.id.button2);
		secondButton = (Button) findViewById(R.id.button3);
		shareButton = (Button) findViewById(R.id.button7);
		moreAppsButton = (Button) findViewById(R.id.button6);
		feedbackButton = (Button) findViewById(R.id.button5);
		rootButton = (Button) findViewById(R.id.rootbutton6);
		donateButton = (Button) findViewById(R.id.buttonD);

		mPlusOneButton = (com.google.android.gms.plus.PlusOneButton) findViewById(R.id.plus_one_button);

		// Passes request code 0 for the +1 button's activity result.
		mPlusOneButton
				.initialize("https://play.google.com/store/apps/details?id=com.evrerex.myhardwaremysoftware",
						0);

		firstButton.setOnClickListener(new EmailClickListener(this));
		secondButton.setOnClickListener(new OwnAppClickListener(this));
		moreAppsButton.setOnClickListener(new CpuHibernationClickListener(this));
		shareButton.setOnClickListener(new BatterySaverClickListener(this));
		feedbackButton.setOnClickListener(new RootPowerClickListener(this));
		rootButton.setOnClickListener(new ProcessorBoosterClickListener(this));
		donateButton.setOnClickListener(new DroidMasterClickListener(this));
		

	}

	private com.google.android.gms.plus.PlusOneButton mPlusOneButton;

}
