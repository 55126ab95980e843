/*
 * Shows a fixed help page about the app's home-screen widgets, spread over four text views.
 */
package com.evrerex.myhardwaremysoftware;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class WidgetoptionActivity extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.widgetoption_layout);
		

		
		
		// textView1 to textView4 hold, in order, the introduction, the widget description, the
		// display note and the refresh-button note.
		TextView tvtitle=(TextView)findViewById(R.id.textView1);
		TextView tvofinfo=(TextView)findViewById(R.id.textView2);
		TextView tvdisplay=(TextView)findViewById(R.id.textView3);
		TextView tvorefresh=(TextView)findViewById(R.id.textView4);
		tvtitle.setText("Add Widget to home screen to quick acess apps contents.\nWidgets are an essential aspect of home screen customization. " +
		"You can imagine them as at-a-glance views of an app's most important data and functionality that is accessible right from the user's home screen.");
		tvofinfo.setText("App has two widgets , one is flashlight widget and other is system's importent info\n(1) Title\nYou can touch the title to open the app,");
		
	
		tvdisplay.setText("(2) Info display\nIt shows information about some important data.\nData updates after every 1 minute");
		tvorefresh.setText("(3) Refresh Button\nOn touching Refresh button , widget displays current data values\n\n");
		// Each view is set twice, and these later calls replace the earlier texts, so only the
		// second set ever appears on screen. Changes to the wording must be made here.
		tvtitle.setText("Add Widget to home screen to quick access.\nWidgets are an essential aspect of home screen customization.");
		tvofinfo.setText("My Hardware My Software App has two widgets , one is system's important info widget and other is flashlight.\nWidget at glance\n* You can touch the title to open the app,");
	
		tvdisplay.setText("* It shows information about some important data.\nData updates after every 1 minute");
		tvorefresh.setText("* On touching Refresh button , widget displays current data values\n\n");
		
	}
	

}
