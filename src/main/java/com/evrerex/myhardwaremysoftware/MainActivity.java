/*
 * Runs the app's main screen: a ViewPager whose page stays in step with both the action-bar tabs
 * and a side drawer list, all built from the same tabTitles array, plus banner and interstitial
 * ads. While no GPU vendor is cached, a temporary GLSurfaceView reads the vendor string from a
 * live GL context, saves it in shared preferences, shows it, then removes itself. Shared
 * preferences, the action bar and the vendor views sit in static fields, and the renderer callback
 * reads them through static getters. onCreate must run before any tab, drawer or menu callback,
 * because those callbacks use fields it assigns.
 */
package com.evrerex.myhardwaremysoftware;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MainActivity extends
		FragmentActivity implements
		ActionBar.TabListener {
	/**
	 * Page container; its position is kept equal to the selected tab index and the drawer row.
	 */
	ViewPager pager;
	private TabsPagerAdapter pagerAdapter;
	private static ActionBar actionBar;
	CPUXAlarmReceiver br = new CPUXAlarmReceiver();
	private static String pendingAction;
	private static SharedPreferences prefs;
	/**
	 * Assigned only in the onCreate branch that runs while no "vendor" preference exists;
	 * otherwise they keep what an earlier instance left, or null.
	 */
	private static RelativeLayout rootLayout;
	private static android.opengl.GLSurfaceView glView;
	private static TextView vendorText;
	private int startTab;

	// setting up variables
	public static ArrayList<String> pageHistory;

	/**
	 * Each getter ignores its argument and returns the shared static field, so the result reflects
	 * the most recent onCreate, not the activity passed in.
	 */
	static SharedPreferences getPrefs(Context c) {
		return prefs;
	}

	static String getPendingAction(MainActivity activity) {
		return pendingAction;
	}

	static void setPendingAction(MainActivity activity, String pendingAction) {
		MainActivity.pendingAction = pendingAction;
	}

	static TextView getVendorText(MainActivity activity) {
		return vendorText;
	}

	static RelativeLayout getRootLayout(MainActivity activity) {
		return rootLayout;
	}

	static GLSurfaceView getGlView(MainActivity activity) {
		return glView;
	}

	static ActionBar getActionBar(MainActivity activity) {
		return actionBar;
	}

	/**
	 * The array order sets the index used everywhere: tab position, drawer row and pager page.
	 * onTabSelected hard-codes 2, 5 and 8 and the startTab check uses 2, so reordering changes
	 * which screens those numbers mean.
	 */
	private String[] tabTitles = { "CPU", // 0
			"System", // 1
			"Network", // 2
			"Battery", // 3
			"Sensors", // 4
			"Features", //5 
			"Camera", //6
			"Flashlight", //7
			"Compass", //8
			"Magnetometer"}; //9

	int tabCount = 0;
	String pendingScreen = "";

	InterstitialAd interstitial;
	int clickCount;

	/**
	 * Opens the activity named by pendingScreen, first showing the interstitial if it has finished
	 * loading. The listener reads pendingScreen only when the ad closes, so a name set by a later
	 * menu choice wins. Names other than the two checked (compared case-insensitively) open
	 * nothing.
	 */
	private void openPendingScreen() {
		if (interstitial.isLoaded()) {
			interstitial.show();
			interstitial.setAdListener(new AdListener() {
				public void onAdClosed() {
					if (pendingScreen.equalsIgnoreCase("Datamonitor")) {
						startActivity(new Intent(MainActivity.this,
								Datamonitor.class));
					} else if (pendingScreen.equalsIgnoreCase("Batterymonitor")) {
						startActivity(new Intent(MainActivity.this,
								Batterymonitor.class));
					}
				}
			});
		} else {
			if (pendingScreen.equalsIgnoreCase("Datamonitor")) {
				startActivity(new Intent(this, Datamonitor.class));
			} else if (pendingScreen.equalsIgnoreCase("Batterymonitor")) {
				startActivity(new Intent(this, Batterymonitor.class));
			}
		}

	}

	/**
	 * Does the usual back handling first; then, when pageHistory holds more than four entries,
	 * starts Appwall in a fresh task that replaces the current one, without animation.
	 */
	public void onBackPressed() {

		super.onBackPressed();
		if (pageHistory.size() > 4) {
			Intent i = new Intent(MainActivity.this, Appwall.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(i);
			return;

		}

	}

	/**
	 * Steps run in a fixed order. Ads start loading first. The action bar is put in tab mode
	 * before tabs are added. prefs is set before the GL view whose renderer writes to it. The
	 * pager and its adapter exist before the tab loop and the startTab selection use them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		interstitial = new InterstitialAd(MainActivity.this);
		interstitial.setAdUnitId(this.getString(R.string.ad_unit_id));
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
		actionBar = getActionBar();
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setBackgroundDrawable(null);
		actionBar.setBackgroundDrawable(getApplicationContext().getResources()
				.getDrawable(R.color.blue_color));

		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		prefs = getSharedPreferences(getString(R.string.preference_file_key),
				Context.MODE_PRIVATE);
		// The vendor string can only be read from a live GL context, so a GLSurfaceView is added
		// only while the value is uncached. The renderer stores the value and removes the view, so
		// later launches skip this block.
		if (!prefs.contains("vendor")) {

			rootLayout = (RelativeLayout) findViewById(R.id.rlRoot);
			vendorText = (TextView) findViewById(R.id.tvVendor);

			glView = new GLSurfaceView(this);
			glView.setRenderer(renderer);
			rootLayout.addView(glView);

		}
		/**
		 * Initialize AppBrain
		 */
		com.appbrain.h.a(this);

		// Recreated empty on every onCreate, which discards entries from any previous instance.
		pageHistory = new ArrayList<String>();
		SharedPreferences sp = this.getSharedPreferences(
				this.getString(R.string.preference_data), 0);

		// First-run guard kept in a separate preferences file. It schedules the alarm once and
		// records the current mobile received and sent byte totals as baselines. It then sets the
		// flag so later launches skip this; commit writes synchronously before continuing.
		if (sp.getBoolean("alarm", false) == false) {

			br.scheduleAlarm(this);

			SharedPreferences.Editor se = sp.edit();
			se.putBoolean("alarm", true);
			se.putLong("downalarmset",
					android.net.TrafficStats.getMobileRxBytes());
			se.putLong("upalarmset",
					android.net.TrafficStats.getMobileTxBytes());
			se.commit();
		}
		
		// The optional extra "m1" picks a start page; only the value 2 is acted on further down.
		if (getIntent().getExtras() != null) {

			Bundle extras = getIntent().getExtras();
			if (extras.containsKey("m1")) {
				startTab = extras.getInt("m1", 0);
			}
		}

		// One drawer row per tabTitles entry, in the same order, so a clicked row's position can
		// be passed straight to the pager as a page index.
		drawerItems = new ArrayList<com.evrerex.myhardwaremysoftware.drawer.DrawerItem>();

		drawerItems
				.add(new com.evrerex.myhardwaremysoftware.drawer.DrawerItem(tabTitles[0],
						R.drawable.cpu1));
		drawerItems.add(new com.evrerex.myhardwaremysoftware.drawer.DrawerItem(tabTitles[1],
				R.drawable.cpu));
		drawerItems.add(new com.evrerex.myhardwaremysoftware.drawer.DrawerItem(tabTitles[2],
				R.drawable.nt));
		drawerItems.add(new com.evrerex.myhardwaremysoftware.drawer.DrawerItem(tabTitles[3],
				R.drawable.battery));
		drawerItems.add(new com.evrerex.myhardwaremysoftware.drawer.DrawerItem(tabTitles[4],
				R.drawable.ses));
		drawerItems.add(new com.evrerex.myhardwaremysoftware.drawer.DrawerItem(tabTitles[5],
				R.drawable.fea));
		
		drawerItems.add(new com.evrerex.myhardwaremysoftware.drawer.DrawerItem(tabTitles[6],
				R.drawable.came));
		drawerItems.add(new com.evrerex.myhardwaremysoftware.drawer.DrawerItem(tabTitles[7],
				R.drawable.flash));
		drawerItems.add(new com.evrerex.myhardwaremysoftware.drawer.DrawerItem(tabTitles[8],
				R.drawable.cp));
		drawerItems.add(new com.evrerex.myhardwaremysoftware.drawer.DrawerItem(tabTitles[9],
				R.drawable.cs));

		drawerAdapter = new com.evrerex.myhardwaremysoftware.drawer.DrawerAdapter(getApplicationContext(),
				drawerItems);

		// initialize
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.list_slidermenu);
		// setting slide menu click listener

		drawerList.setAdapter(drawerAdapter);

		// Closing the drawer and moving the pager is enough; the pager's page-change listener then
		// selects the matching tab.
		drawerList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int pos, long id) {

				drawerLayout.closeDrawer(drawerList);
				pager.setCurrentItem(pos);

			}
		});

		pager = (ViewPager) findViewById(R.id.pager);
		pagerAdapter = new TabsPagerAdapter(getSupportFragmentManager());

		pager.setAdapter(pagerAdapter);
		actionBar.setHomeButtonEnabled(true);

		// Ties the drawer to the action-bar home icon; the list is hidden while the drawer is
		// closed and shown while it is open.
		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
				R.drawable.menu, R.string.app_name, R.string.app_name) {
			public void onDrawerClosed(View view) {

				System.out.println("In onDrawerClosed");

				drawerList.setVisibility(View.GONE);
				supportInvalidateOptionsMenu(); // creates call to
												// onPrepareOptionsMenu()
			}

			public void onDrawerOpened(View drawerView) {
				drawerList.setVisibility(View.VISIBLE);
				supportInvalidateOptionsMenu(); // creates call to
												// onPrepareOptionsMenu()
				System.out.println("In onDrawerOpened");

			}

		};

		// Tabs are added only after the pager and adapter exist, because adding the first tab
		// selects it, which calls onTabSelected and therefore pager.setCurrentItem.
		for (String tab_name : tabTitles) {
			actionBar.addTab(actionBar.newTab().setText(tab_name)
					.setTabListener(this));
		}

		// Mirrors swipes into the tab bar, completing the two-way sync with onTabSelected.
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				getActionBar(MainActivity.this).setSelectedNavigationItem(position);
			}
		});

		drawerLayout.setDrawerListener(drawerToggle);

		// Only 2, the Network page in tabTitles order, is honoured; pager and tab are both set so
		// they agree.
		if (startTab == 2) {
			pager.setCurrentItem(startTab);
			actionBar.setSelectedNavigationItem(startTab);
		}

	
		// Key provided by Analytics
		Tracker t = GoogleAnalytics
				.getInstance(this).newTracker("UA-00000000-0");

		t.a("MainActivity");
		
		
		// The banner ad loads on its own, separate from the interstitial.
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest bannerRequest = new AdRequest.Builder().build();
		mAdView.loadAd(bannerRequest);
	}

	DrawerLayout drawerLayout;
	private ActionBarDrawerToggle drawerToggle;
	private ArrayList<com.evrerex.myhardwaremysoftware.drawer.DrawerItem> drawerItems;
	private ListView drawerList;
	private com.evrerex.myhardwaremysoftware.drawer.DrawerAdapter drawerAdapter;

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * The drawer toggle sees the item first, so the home icon opens or closes the drawer instead
	 * of reaching the switch.
	 */
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		if (drawerToggle.onOptionsItemSelected(menuItem))
			return true;
		switch (menuItem.getItemId()) {
		// Both monitor items record the target name before calling openPendingScreen, which may
		// hold the launch until an interstitial closes.
		case R.id.menu_data:

			pendingScreen = "Datamonitor";
			openPendingScreen();

			break;
		case R.id.menu_battery:

			pendingScreen = "Batterymonitor";
			openPendingScreen();

			break;
		// Builds a popup anchored to the overflow item's view. After show() the code falls through
		// to default, so the method returns the superclass result.
		case R.id.menu_option:

			PopupMenu popup = new PopupMenu(MainActivity.this,
					findViewById(R.id.menu_option));
			popup.getMenuInflater().inflate(R.menu.popup,
					popup.getMenu());

			popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
				// Each branch starts an external or in-app screen; menu_exit does nothing. True is
				// returned for every item, so the popup treats the click as handled.
				public boolean onMenuItemClick(MenuItem item) {
					switch (item.getItemId()) {					
					case R.id.menu_donate:
						Intent donateIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://site.example/donate/?financialId=YOUR_FINANCIAL_ID"));

						startActivity(donateIntent);
						break;
					case R.id.menu_feedback:
						// ACTION_SENDTO with a bare mailto: URI narrows the handlers to email
						// apps; the address and subject go in as extras.
						Intent intent = new Intent(Intent.ACTION_SENDTO);
						intent.setData(Uri.parse("mailto:"));
						intent.putExtra(Intent.EXTRA_EMAIL,
								new String[] { "support@site.example" });
						intent.putExtra(Intent.EXTRA_SUBJECT, "Mission2Mars");
						startActivity(intent);
						break;
					case R.id.menu_more:
						Intent i = new Intent(MainActivity.this,
								Appwall.class);
						startActivity(i);
						break;
					case R.id.menu_share:
						Intent shareIntent = new Intent(Intent.ACTION_SEND);
						shareIntent.setType("text/plain");
						String shareBody = "https://play.google.com/store/apps/details?id=com.evrerex.myhardwaremysoftware";
						shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
								"Check out the My Hardware My Software available on Play Store \n");
						shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
						startActivity(Intent.createChooser(shareIntent,
								"Share via"));
						break;
					case R.id.menu_exit:
						break;
					}
					return true;
				}
			});
			popup.show();
		default:
			return super.onOptionsItemSelected(menuItem);
		}
		return super.onOptionsItemSelected(menuItem);
	}

	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// Sync the toggle state after onRestoreInstanceState has occurred.
		drawerToggle.syncState();
	}

	public boolean onPrepareOptionsMenu(Menu menu) {
		drawerLayout.isDrawerOpen(drawerList);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		ActivityTracker.activityResumed(this);
	}

	@Override
	protected void onStart() {
		super.onStart();

		ActivityTracker.activityStarted(this);
	}

	/**
	 * Moves the pager to the tab's position. The Network, Features and Compass tabs (positions 2,
	 * 5 and 8) first show the interstitial if one is loaded.
	 */
	@Override
	public void onTabSelected(android.app.ActionBar.Tab tab, FragmentTransaction ft) {

		System.out.println("arg0.getPosition() = " + tab.getPosition());
		if (tab.getPosition() == 2 || tab.getPosition() == 5 || tab.getPosition() == 8) {
			if (interstitial.isLoaded()) {
				interstitial.show();
			}
		}
		pager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(android.app.ActionBar.Tab tab,
			FragmentTransaction ft) {

	}

	@Override
	public void onTabReselected(android.app.ActionBar.Tab tab, FragmentTransaction ft) {

	}

	/**
	 * Used only to read the GL vendor: onSurfaceCreated runs on the GL thread once a context
	 * exists, and onDrawFrame draws nothing.
	 */
	private GLSurfaceView.Renderer renderer = new GLSurfaceView.Renderer() {

		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			// trim strips surrounding whitespace before caching. commit writes synchronously, so
			// prefs already holds the value when the UI runnable reads it back.
			String vendor = gl.glGetString(GL10.GL_VENDOR).trim();
			getPrefs(MainActivity.this).edit().putString("vendor", vendor)
					.commit();
			// Views may be touched only on the UI thread, so the Runnable is posted there.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					MainActivity.getVendorText(MainActivity.this).setText(
							getPrefs(MainActivity.this).getString("vendor", ""));
					// Once the vendor text is set, the GL view has served its purpose and is taken
					// out of the layout.
					MainActivity.getRootLayout(MainActivity.this).removeView(getGlView(MainActivity.this));
				}
			});
		}

		@Override
		public void onDrawFrame(GL10 gl) {

		}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			// The viewport covers the whole surface, though no frame content is drawn.
			gl.glViewport(0, 0, width, height);
		}

	};
}
