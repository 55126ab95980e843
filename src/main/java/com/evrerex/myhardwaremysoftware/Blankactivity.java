/*
 * Fills the screen with one solid colour passed in the "m1" extra, and keeps the screen on at full
 * brightness with no title or status bar.
 */
package com.evrerex.myhardwaremysoftware;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class Blankactivity extends Activity
{
	private String backgroundColor;
    @Override
      protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
		Bundle extras = getIntent().getExtras();
		// Expects extras that contain "m1"; with no extras, getExtras returns null and this line
		// throws.
		backgroundColor = extras.getString("m1");
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			
		WindowManager.LayoutParams lp = getWindow().getAttributes();
        		lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        		getWindow().setAttributes(lp);
       		 // requestWindowFeature only takes effect before setContentView, which is called
       		 // below.
       		 requestWindowFeature(Window.FEATURE_NO_TITLE);
        		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			
        setContentView(R.layout.blankscreen);
		
		LinearLayout ll = (LinearLayout) findViewById(R.id.blankscrn);
		
		// Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws
		// IllegalArgumentException for text it cannot parse.
		ll.setBackgroundColor(Color.parseColor(backgroundColor));

	  }

	
}
