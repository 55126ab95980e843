/*
 * Shows the settings screen defined by settingpref and, when told that notificationswitch changed,
 * turns soundswitch off.
 */
package com.evrerex.myhardwaremysoftware;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class Sett_ings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
	
	super.onCreate(savedInstanceState);

	
	addPreferencesFromResource(R.xml.settingpref);
	PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
	
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onSharedPreferenceChanged(
			SharedPreferences sharedPreferences, String key) {
		// This fires for any change of notificationswitch, on or off; commit writes to the default
		// preferences synchronously before returning.
		if(key.equals("notificationswitch")){
			SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor e=prefs.edit();
			e.putBoolean("soundswitch", false);		
			
			
			e.commit();
		}
		
		
	}}
