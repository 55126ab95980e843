/*
 * Draws one weekday's hourly battery samples as a line chart of level, temperature or voltage.
 * CPUXSchedulingService writes these samples into the same preference file under keys such as
 * "3/14level". The action-bar list picks the mode, and the two buttons' listeners change the
 * weekday and redraw through the static accessors. The clear menu item opens a reset dialog.
 * chart, TV, dayOfWeek and chartmode are static, so they are shared with those listeners and keep their
 * values across instances until overwritten.
 */
package com.evrerex.myhardwaremysoftware;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.Calendar;

public class Batterymonitor extends Activity implements ActionBar.OnNavigationListener,
		com.github.mikephil.charting.f.c, com.github.mikephil.charting.f.d{
	

	
	private static LineChart chart;
    private static TextView TV;
    /**
     * A Calendar.DAY_OF_WEEK value (1 = Sunday to 7 = Saturday) that selects which day's keys
     * drawChart reads.
     */
    private static int dayOfWeek = 0;
    /**
     * 0 = level, 1 = temperature, 2 = voltage, set from the navigation position. onCreate does not
     * reset it, so the last mode carries over.
     */
    private static int chartmode =0;

    /**
     * Indexed by DAY_OF_WEEK, so index 0 is an unused empty entry.
     */
    String[] dayNames = {"", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

	private View.OnClickListener increaseBatteryRangeListener = new IncreaseBatteryRangeListener(this);

	private View.OnClickListener decreaseBatteryRangeListener = new DecreaseBatteryRangeListener(this);

	// Accessors used by the listener classes
	static LineChart getChart(Batterymonitor batterymonitor) {
		return chart;
	}

	static void setDayOfWeek(Batterymonitor batterymonitor, int day) {
		dayOfWeek = day;
	}

	static void drawChartFor(Batterymonitor batterymonitor, int range, float gMaxY) {
		batterymonitor.drawChart(range, gMaxY);
	}

	static int getChartMode(Batterymonitor batterymonitor) {
		return chartmode;
	}

	static int getDayOfWeek(Batterymonitor batterymonitor) {
		return dayOfWeek;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.batterymonitor_layout);
		final ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setListNavigationCallbacks(
        ArrayAdapter.createFromResource(this, R.array.action_list, 
        	android.R.layout.simple_spinner_dropdown_item), this);

        TV = (TextView) findViewById(R.id.textView1);
		
		final Button button = (Button) findViewById(R.id.button1);
		button.setOnClickListener(decreaseBatteryRangeListener);
		
		final Button buttonrev = (Button) findViewById(R.id.button2);
		buttonrev.setOnClickListener(increaseBatteryRangeListener);
		
		Calendar cal = Calendar.getInstance();
		dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

        chart = (LineChart) findViewById(R.id.chart);
        chart.setOnChartGestureListener(this);
        chart.setOnChartValueSelectedListener(this);
        chart.setDrawGridBackground(false);

        // no description text
        chart.setDescription("");
        chart.setNoDataTextDescription("Not enough Data.");

        // enable touch gestures
        chart.setHighlightPerDragEnabled(true);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);

        // enable scaling and dragging
        chart.setPinchZoom(true);
		
		ChartMarkerView mv = new ChartMarkerView(this, R.layout.custom_marker_view);
		chart.setMarkerView(mv);
        
        chart.getXAxis().a(com.github.mikephil.charting.c.k.BOTTOM);
        
        com.github.mikephil.charting.c.l leftAxis = chart.getAxisLeft();
        leftAxis.h();
        leftAxis.b(0f);
        leftAxis.d(false);
        leftAxis.a(10f, 10f, 0f);
        leftAxis.b(true);
        
        chart.getAxisRight().c(false);
        
        chart.setPinchZoom(false);
        // The first draw uses whatever mode chartmode already holds, with 24 x labels.
        drawChart(24, 100);
        
        chart.getLegend().a(com.github.mikephil.charting.c.e.LINE);
		
	}
		
		 /**
		  * Reads the 24 hourly samples for the weekday in dayOfWeek and replaces the chart data. range
		  * only sets how many x labels are made, "0" to range-1; the loop always reads hours 0 to
		  * 23. Zero or missing samples are skipped, so hours without data leave gaps instead of
		  * dropping to zero.
		  */
		 public void drawChart(int range, float gMaxY) {

             SharedPreferences battery = this.getSharedPreferences(this.getString(R.string.preference_battery), MODE_PRIVATE);

             final Calendar myCal = Calendar.getInstance();
             int day = dayOfWeek;
            

             final ArrayList<String> xlab = new ArrayList<>();
             

             for (int i = 0; i < range; i++) {
                 xlab.add("" + (i));
             }

             
             String label = "";
             ArrayList<com.github.mikephil.charting.d.i> values = new ArrayList<>();

             for (int i = 0; i < 24; i++) {

                 // For example, day 3 and i 14 give the key prefix "3/14".
                 String keyPrefix = String.valueOf(day) + "/" + String.valueOf(i);

                 float gY =  battery.getFloat(keyPrefix + "level", 0);
                 // Temperature is stored in tenths of a degree and integer-divided, so 312 becomes
                 // 31.
                 int gYTemp = battery.getInt(keyPrefix + "temp", 0) / 10;
                 int gYVoltage = battery.getInt(keyPrefix + "voltage", 0);

				if (chartmode == 0)
				{
                 if(gY>0){

                     // Level is stored as a fraction, so 0.57 plots as 57.
                     values.add(new com.github.mikephil.charting.d.i(gY * 100, i));

                 }
                 label = "Level (%)";

				}

				else if (chartmode == 1)
				{
					if (gYTemp > 0) {

						values.add(new com.github.mikephil.charting.d.i(gYTemp, i));

					}
					label = "Temperature (°C)";
				}

				else if (chartmode == 2)
				{

					if (gYVoltage > 0) {

						values.add(new com.github.mikephil.charting.d.i(gYVoltage, i));

					}
					label = "Voltage (mV)";
				}


             }

             com.github.mikephil.charting.d.k set1 = null;


				// The label comes from the last loop pass, which is the same on all 24 passes
				// within one mode.
				set1 = new com.github.mikephil.charting.d.k(values, "Battery "+ label +" Vs. Time in hours");


			set1.d(Color.BLUE);
			set1.h(com.github.mikephil.charting.h.a.b[1]);
			set1.c(1f);
			set1.b(3f);
			set1.c(false);

             set1.a(false);


             ArrayList<com.github.mikephil.charting.d.k> dataSets = new ArrayList<>();
             dataSets.add(set1);

             com.github.mikephil.charting.d.j data = new com.github.mikephil.charting.d.j(xlab, dataSets);
             // set data
             chart.setData(data);
             
             // The day name is replaced by Today or Yesterday when it matches; with dayOfWeek % 7,
             // Saturday (7) is Yesterday on Sunday (1).
             TV.setText(dayNames[dayOfWeek]);
             if (dayOfWeek==myCal.get(Calendar.DAY_OF_WEEK))
			 {
				 TV.setText("Today");
			 }
			 else if (dayOfWeek % 7==myCal.get(Calendar.DAY_OF_WEEK) -1)
			 {
				TV.setText("Yesterday");
			 }
			 chart.a(500, 1000, com.github.mikephil.charting.a.af.EaseInOutQuart,
					 com.github.mikephil.charting.a.af.EaseInOutQuart);


             chart.getLegend().a(com.github.mikephil.charting.c.e.LINE);
             
             // do not forget to refresh the chart
             chart.invalidate();
         }

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getMenuInflater();

		inflater.inflate(R.menu.monitorclear, menu);
		return true;
	}

	@Override
	public void a(){

	}

	@Override
		public void a(com.github.mikephil.charting.d.i e, int dataSetIndex, com.github.mikephil.charting.h.e h) {
			

		}

		@Override
		public void a(MotionEvent me) {


		}

		@Override
		public void b(MotionEvent me) {
			

		}

		@Override
		public void a(MotionEvent me, MotionEvent me2, float velocityX, float velocityY) {
			

		}

		@Override
		public void a(MotionEvent me, float scaleX, float scaleY) {
			

		}

		@Override
		public void b(MotionEvent me, float dX, float dY) {
			

		}

	@Override
	public void c(MotionEvent me) {


	}

	@Override
	public boolean onNavigationItemSelected(int position, long id)
	{
		// position follows the order of R.array.action_list, so its entries line up with the
		// modes: level, temperature, voltage.
		chartmode = position;

		com.github.mikephil.charting.c.l leftAxis = chart.getAxisLeft();

		if(chartmode == 0) {

			// Each mode passes its own value to the left axis and redraws: 100 for level, 80 for
			// temperature and 5000 for voltage in millivolts.
			leftAxis.c(100);
			drawChart(24, 100);
		}
		else if (chartmode == 1)
		{

			leftAxis.c(80);
			drawChart(24, 100);

		}
		else if (chartmode == 2)
		{

			leftAxis.c(5000);
			drawChart(24, 5000);
		}
        return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		{
			switch (item.getItemId()) {
				case android.R.id.home:
					 onBackPressed();
					return true;

				// Asks for confirmation first: ResetBatteryDataListener handles yes and
				// NoOpBatteryDialogListener handles no.
				case R.id.clear:
					AlertDialog.Builder ad = new AlertDialog.Builder(this);
					ad.setTitle("Reset Data");
					ad.setMessage("Do you want to reset data");


					ad.setPositiveButton(android.R.string.yes, new ResetBatteryDataListener (this));
					ad.setNegativeButton(android.R.string.no, new NoOpBatteryDialogListener(this));
					ad.setIcon(android.R.drawable.ic_dialog_alert);
					ad.show();
	}

			// Every item, handled or not, returns true.
			return true;}

	}

}
