/*
 * Shows a list of ads. They are taken from MainActivity.pageHistory when it holds more than two
 * entries; otherwise they are requested from AppnextAPI using three random category names. The
 * loading panel, ad list, API object and progress dialog sit in static fields, so the listener
 * classes reach them through the static accessors. Without a connection the screen shows the
 * no-connection panel and finishes.
 */
package com.evrerex.myhardwaremysoftware;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.appnext.appnextsdk.API.AppnextAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class Appwall extends Activity

{
	private static RelativeLayout loadingPanel;
	private static ArrayList adItems;
	private static AppnextAPI appnextApi;
	private static ProgressDialog progressDialog;
	static Appwall instance;

	ArrayList items;
	ListView listView;
	AppwallAdapter adapter;
	public List categories;

	private RelativeLayout noConnectionPanel;

	Boolean connected = false;

	// Accessors used by the listener classes
	static RelativeLayout getLoadingPanel(Appwall appwall) {
		return loadingPanel;
	}

	static void setProgressDialog(Appwall appwall, ProgressDialog dialog) {
		progressDialog = dialog;
	}

	static void setAdItems(Appwall appwall, ArrayList ads) {
		adItems = ads;
	}

	static ArrayList getAdItems(Appwall appwall) {
		return adItems;
	}

	static Appwall getInstance(Appwall appwall) {
		return instance;
	}

	static AppnextAPI getAppnextApi(Appwall appwall) {
		return appnextApi;
	}

	static ProgressDialog getProgressDialog(Appwall appwall) {
		return progressDialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.appwall_layout);
		getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

		adItems = new ArrayList();
		items = new ArrayList();

		// Published for the listener classes, which read it through getInstance; the adapter below
		// is also built from it.
		instance = this;

		categories = new ArrayList();
		addCategories();

		loadingPanel = (RelativeLayout) findViewById(R.id.loadingPanel);
		noConnectionPanel = (RelativeLayout) findViewById(R.id.noconnection);
		listView = (ListView) findViewById(R.id.list);

		appnextApi = new AppnextAPI(this, "YOUR_APPNEXT_PLACEMENT_ID");
		appnextApi.a(true);
		appnextApi.a(new AppwallProductsListener(this));

		// With more than two history entries, those entries are shown directly and no request is
		// made. With two or fewer, a request is built from three random categories and 25 and
		// passed to appnextApi.
		if (MainActivity.pageHistory.size() > 2) {
			adItems.clear();
			// pickAds empties MainActivity.pageHistory while copying it, so the history is used up
			// here.
			adItems = pickAds(MainActivity.pageHistory);
			loadingPanel.setVisibility(View.GONE);
			adapter = new AppwallAdapter(instance, adItems);
			listView.setAdapter(adapter);

			com.appbrain.h.b().a("appnext_addisplay", 1);
		} else {

			List tokens = pickRandom(categories, 3);

			appnextApi.a(new com.appnext.appnextsdk.API.j()
					.a((String) tokens.get(0))
					.a((String) tokens.get(1))
					.a((String) tokens.get(2))
					.a(25));

		}

		// Runs after the list setup, so when offline it hides the loading panel, shows the
		// no-connection panel and finishes the activity.
		updateConnectionView();

		listView.setOnItemClickListener(new AppwallItemClickListener (this));
	}

	/**
	 * Shuffles a copy, so the caller's list keeps its order, and returns a view over the first n
	 * items of that copy. subList throws if n exceeds the size; categories has 32 entries, so 3 is
	 * in range.
	 */
	public static List pickRandom(List list, int n) {
		List copy = new LinkedList(list);
		Collections.shuffle(copy);
		return copy.subList(0, n);
	}

	public void addCategories() {
		categories.add("Action");
		categories.add("Adventure");
		categories.add("Arcade");
		categories.add("Board");
		categories.add("Business");
		categories.add("Card");
		categories.add("Casino");
		categories.add("Casual");
		categories.add("Comics");
		categories.add("Communications");
		categories.add("Education");
		categories.add("Educational");
		categories.add("Entertainment");
		categories.add("Family");
		categories.add("Finance");
		categories.add("Lifestyle");
		categories.add("Medical");
		categories.add("Music");
		categories.add("Personalization");
		categories.add("Photography");
		categories.add("Productivity");
		categories.add("Puzzle");
		categories.add("Racing");
		categories.add("Shopping");
		categories.add("Simulation");
		categories.add("Social");
		categories.add("Sports");
		categories.add("Strategy");
		categories.add("Tools");
		categories.add("Trivia");
		categories.add("Weather");
		categories.add("Word");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.appwall, menu);
		return true;
	}

	/**
	 * Each pass adds the element at findFirstIndex and then removes that index. Because
	 * findFirstIndex returns 0, a history of [A, B, C] yields [A, B, C] and leaves pageHistory
	 * empty.
	 */
	public ArrayList pickAds(ArrayList pageHistory) {
		ArrayList pickAds = new ArrayList();
		int size = pageHistory.size();
		for (int i = 0; i < size; i++) {
			pickAds.add(pageHistory.get(findFirstIndex(pageHistory)));
			pageHistory.remove(findFirstIndex(pageHistory));
		}
		return pickAds;
	}


	
	/**
	 * Returns the parsed value, or 1 when the text is not a number: "2.5" gives 2.5 and "abc"
	 * gives 1.
	 */
	public static float parseFloat(String s) {
        float number = 1;
        try {
            number = new Float(s);
        } catch (NumberFormatException n) {
            number = 1;
        }
        return number;
    }
	
	public int findFirstIndex(ArrayList pageHistory) {
		int size = pageHistory.size();
		if (size > 0) {
			float gesamt = parseFloat(pageHistory.get(0).toString());
		}
		return 0;
	}
	
	public void updateConnectionView() {
		connected = NetworkUtils.isNetworkConnected(this);
		if (connected) {
			noConnectionPanel.setVisibility(View.GONE);
		} else {
			loadingPanel.setVisibility(View.GONE);
			noConnectionPanel.setVisibility(View.VISIBLE);
			finish();
		}
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// The null check and reset let onPause, onStop and onDestroy each run this without
		// dismissing the same dialog twice.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			case R.id.menu_infor:

				finish();

				break;
			// Requests a fresh batch for three new random categories, this time with 30, and shows
			// the loading panel again.
			case R.id.menu_refresh:
				List tokens = pickRandom(categories, 3);

				appnextApi.a(new com.appnext.appnextsdk.API.j()
						.a((String) tokens.get(0))
						.a((String) tokens.get(1))
						.a((String) tokens.get(2))
						.a(30));
				loadingPanel.setVisibility(View.VISIBLE);

				break;
			default:
				break;
		}

		// Every item, including unknown ones, is reported as handled.
		return true;
	}
	
	@Override
	public void onDestroy() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		super.onDestroy();
	}

}
