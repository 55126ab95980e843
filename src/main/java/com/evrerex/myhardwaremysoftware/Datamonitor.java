/*
 * Shows mobile data usage as a bar chart, either per hour of one day or per day of one month,
 * chosen from the action bar list. The code treats the figures stored in SharedPreferences as
 * running totals: both redraw methods walk them in time order, subtract each reading from the
 * previous one to get the usage in that slot, and plot download and upload as a pair of MB values.
 * The selected mode, the day and the month live in static fields with static accessors.
 * The reset menu item asks for confirmation before handing off to ResetDataListener.
 */
package com.evrerex.myhardwaremysoftware;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.Calendar;

public class Datamonitor extends Activity implements
        ActionBar.OnNavigationListener, com.github.mikephil.charting.f.c, com.github.mikephil.charting.f.d {

    private BarChart chart;
    protected String[] monthNames = {"January", "February", "March", "April",
            "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * 0 for the hourly view and 1 for the daily view, matching the list positions handled in
     * onNavigationItemSelected.
     */
    private static int navigationMode = 0;
    /**
     * Day of month (1-based) for the hourly view and month (0-based, as Calendar.MONTH) for the
     * daily view; onCreate sets both to the current date.
     */
    private static int today = 1;
    private static int currentMonth = 0;

    /**
     * Static accessors like this one take an instance but ignore it and touch only the static
     * field.
     */
    static int getNavigationMode(Datamonitor datamonitor) {
        return navigationMode;
    }

    /**
     * Picks the largest unit the value reaches and divides with integer truncation, so 1,572,864
     * bytes gives "1 MB" and 1,023 gives "1023 byte"; negative values fall into the byte branch.
     */
    public static String formatBytes(long bytes) {
        long kb = 1024L;
        long mb = kb * 1024;
        long gb = mb * 1024;
        long tb = gb * 1024;
        long pb = tb * 1024;
        long eb = pb * 1024;
        String val = "";
        if (bytes < kb) val = String.valueOf(bytes) + " byte";
        else if (bytes >= kb && bytes < mb) {
            val = String.valueOf(bytes / kb) + " KB";
        } else if (bytes >= mb && bytes < gb) {
            val = String.valueOf(bytes / mb) + " MB";
        } else if (bytes >= gb && bytes < tb) {
            val = String.valueOf(bytes / gb) + " GB";
        } else if (bytes >= tb && bytes < pb) {
            val = String.valueOf(bytes / tb) + " TB";
        } else if (bytes >= pb && bytes < eb) {
            val = String.valueOf(bytes / pb) + " Pb";
        } else if (bytes >= eb) {
            val = String.valueOf(bytes / eb) + " Eb";
        } else {
            val = "0";
        }
        return val;
    }

    /**
     * Empty implementations required by the interfaces this class declares; they do nothing.
     */
    @Override
    public void a() {
    }

    @Override
    public void a(MotionEvent me) {
    }

    @Override
    public void b(MotionEvent me) {
    }

    @Override
    public void c(MotionEvent me) {
    }

    private TextView summaryText;
    private View.OnClickListener rightClick = new DateIncrementListener(this);

    static void setToday(Datamonitor datamonitor, int i) {
        today = i;
    }

    static int getToday(Datamonitor datamonitor) {
        return today;
    }

    /**
     * The baseline of the nearest earlier month with data (see loadBaseline) serves as the reading
     * before the first stored hour; the baseline and all readings are divided by 1024 so the
     * arithmetic is in KB.
     */
    private void redrawHourlyChart(int day) {
        Calendar c = Calendar.getInstance();
        loadBaseline(c.get(Calendar.MONTH));
        // per KB
        long baseDown = periodDownloadBase / 1024;
        long baseUp = periodUploadBase / 1024;
        long totalUsage = 0;
        SharedPreferences pref = getSharedPreferences(
                getString(R.string.preference_data), MODE_PRIVATE);
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<com.github.mikephil.charting.d.c> yVals = new ArrayList<com.github.mikephil.charting.d.c>();
        for (int i = 0; i < 24; i++) {
            xVals.add(String.valueOf(i));
        }

        // Walks every day and hour in order, not just the requested day, because each slot's usage
        // is its reading minus the one before it, so the baseline must be carried through all
        // earlier slots. Keys are "day/hour" and carry no month.
        for (int j = 1; j < 32; j++) {
            for (int i = 0; i < 24; i++) {
                String key = String.valueOf(j) + "/" + String.valueOf(i);
                long hourdown = pref.getLong(key + "hourdown", 0) / 1024;
                long hourup = pref.getLong(key + "hourup", 0) / 1024;
                // A slot with no download reading keeps the previous baseline, so a gap does not
                // reset the running value; a bar is produced only while the baseline is positive.
                if (hourdown > 0) {
                    if (baseDown > 0) {
                        if (j == day) {
                            // Example: previous reading 10240 KB and this hour 12288 KB give 2048
                            // KB, plotted as 2 MB and added to the total as 2,097,152 bytes.
                            float valDownKb = (float) hourdown - baseDown;
                            float valUpKb = (float) hourup - baseUp;
                            float[] vals = {((valDownKb) / 1024),
                                    ((valUpKb) / 1024)};
                            // The pair of MB values is added with the hour as its x index,
                            // matching the 0..23 labels.
                            yVals.add(new com.github.mikephil.charting.d.c(vals, i));
                            totalUsage += (valDownKb + valUpKb) * 1024;
                        }
                    }
                } else {
                    hourup = baseUp;
                    hourdown = baseDown;
                }
                // Each reading becomes the baseline for the next slot, whether or not it belongs
                // to the requested day.
                baseDown = hourdown;
                baseUp = hourup;
            }
        }
        com.github.mikephil.charting.d.b set1 = new com.github.mikephil.charting.d.b(yVals, "Mobile Data usage per hour in MB");
        set1.a(new int[]{0xFF2D499D, 0xFFDD0000});
        set1.a(new String[]{"Download", "Upload"});
        ArrayList<com.github.mikephil.charting.d.b> dataSets = new ArrayList<com.github.mikephil.charting.d.b>();
        dataSets.add(set1);
        com.github.mikephil.charting.d.a data = new com.github.mikephil.charting.d.a(xVals, dataSets);
        chart.setData(data);
        chart.invalidate();
        // The month name comes from the current date, since the hourly keys hold no month.
        summaryText.setText(String.valueOf(day) + " "
                + monthNames[c.get(Calendar.MONTH)
                % monthNames.length] + "  (" + formatBytes(totalUsage)
                + ")");
        chart.b(1000);
    }

    static void showHourlyChart(Datamonitor datamonitor, int day) {
        datamonitor.redrawHourlyChart(day);
    }

    private int[] getDailyColors() {
        return new int[]{com.github.mikephil.charting.h.a.d[3], com.github.mikephil.charting.h.a.b[1]};
    }

    static int getCurrentMonth(Datamonitor datamonitor) {
        return currentMonth;
    }

    /**
     * Same running-difference scheme as the hourly chart, but the starting baseline is the stored
     * alarm values, keys are "month/day", and all twelve months are walked so the baseline flows
     * in from earlier months.
     */
    private void redrawDailyChart(int month) {
        long totalUsage = 0;
        SharedPreferences pref = getSharedPreferences(getString(R.string.preference_data), MODE_PRIVATE);
        long baseDown = pref.getLong("downalarmset", 0) / 1024;
        long baseUp = pref.getLong("upalarmset", 0) / 1024;

        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<com.github.mikephil.charting.d.c> yVals = new ArrayList<com.github.mikephil.charting.d.c>();
        for (int i = 1; i < 32; i++) {
            xVals.add(String.valueOf(i));
        }

        for (int i = 0; i < 12; i++) {
            for (int j = 1; j < 32; j++) {
                String key = String.valueOf(i) + "/" + String.valueOf(j);
                long daydown = pref.getLong(key + "daydown", 0) / 1024;
                long dayup = pref.getLong(key + "dayup", 0) / 1024;
                if (daydown > 0) {
                    if (baseDown > 0) {
                        if (i == month) {
                            float valDownKb = (float) daydown - baseDown;
                            float valUpKb = (float) dayup - baseUp;
                            float[] vals = {((valDownKb) / 1024),
                                    ((valUpKb) / 1024)};
                            // Days are 1-based but x indices start at 0, so day j sits at j - 1
                            // under the label "j".
                            yVals.add(new com.github.mikephil.charting.d.c(vals, j - 1));
                            totalUsage += (valDownKb + valUpKb) * 1024;
                        }

                    }
                } else {
                    dayup = baseUp;
                    daydown = baseDown;
                }
                baseDown = daydown;
                baseUp = dayup;
            }
        }
        com.github.mikephil.charting.d.b set1 = new com.github.mikephil.charting.d.b(yVals, "Mobile Data usage per day in MB");
        set1.a(getDailyColors());
        set1.a(new String[]{"Download", "Upload"});
        ArrayList<com.github.mikephil.charting.d.b> dataSets = new ArrayList<com.github.mikephil.charting.d.b>();
        dataSets.add(set1);
        com.github.mikephil.charting.d.a data = new com.github.mikephil.charting.d.a(xVals, dataSets);
        chart.setData(data);
        chart.invalidate();
        // The modulo keeps the index within the twelve month names.
        summaryText.setText(monthNames[month % (monthNames.length)] + "  (" + formatBytes(totalUsage) + ")");
        chart.b(1000);
    }

    static void showDailyChart(Datamonitor datamonitor, int month) {
        datamonitor.redrawDailyChart(month);
    }

    static void setCurrentMonth(Datamonitor datamonitor, int i) {
        currentMonth = i;
    }

    private View.OnClickListener leftClick = new DateDecrementListener(this);

    /**
     * Scans months from from - 1 down to 0 and keeps the first with a positive download total,
     * which is the nearest earlier month; once set, the periodDownloadBase == 0 check stops older
     * months overwriting it. Example: from = 3, month 2 empty and month 1 holding 5000 gives 5000,
     * and month 0 is ignored.
     */
    public void loadBaseline(int from) {
        SharedPreferences pref = getSharedPreferences(getString(R.string.preference_data), MODE_PRIVATE);
        periodDownloadBase = 0;
        periodUploadBase = 0;
        for (int i = from - 1; i >= 0; i--) {
            long ldown = pref.getLong(String.valueOf(i) + "down", 0);
            long lup = pref.getLong(String.valueOf(i) + "up", 0);
            if (ldown > 0 && periodDownloadBase == 0) {
                periodDownloadBase = ldown;
                periodUploadBase = lup;
            }
        }
        // Key "11" is tried only when the earlier months give nothing; with from = 0 the loop is
        // empty and this is the first lookup.
        if (periodDownloadBase == 0 && 11 > from) {
            long ldown = pref.getLong(String.valueOf(11) + "down", 0);
            long lup = pref.getLong(String.valueOf(11) + "up", 0);
            if (ldown > 0 && periodDownloadBase == 0) {
                periodDownloadBase = ldown;
                periodUploadBase = lup;
            }
        }
        if (periodDownloadBase == 0) {
            // fall back to the stored alarm baseline
            periodDownloadBase = pref.getLong("downalarmset", 0);
            periodUploadBase = pref.getLong("upalarmset", 0);
        }
    }

    /**
     * Byte values written by loadBaseline and read by redrawHourlyChart.
     */
    private long periodDownloadBase = 0;
    private long periodUploadBase = 0;

    @Override
    public void a(com.github.mikephil.charting.d.i entry, int dataSetIndex, com.github.mikephil.charting.h.e highlight) {
    }

    @Override
    public void a(MotionEvent me1, MotionEvent me2, float velocityX,
                  float velocityY) {
    }

    @Override
    public void b(MotionEvent me1, float distanceX, float distanceY) {
    }

    @Override
    public void a(MotionEvent me1, float scaleX, float scaleY) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.datamonitor_layout);
        final ActionBar actionBar = getActionBar();
        // List navigation makes the action bar show the dataaction_list entries, whose positions
        // onNavigationItemSelected maps to the two views.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);

        SpinnerAdapter mSpinnerAdapter = ArrayAdapter.createFromResource(this,
                R.array.dataaction_list,
                android.R.layout.simple_spinner_dropdown_item);
        actionBar.setListNavigationCallbacks(mSpinnerAdapter, this);
        summaryText = (TextView) findViewById(R.id.textView1);
        ((Button) findViewById(R.id.button1)).setOnClickListener(leftClick);
        ((Button) findViewById(R.id.button2)).setOnClickListener(rightClick);
        // today and currentMonth are set before the first redraw, which also needs chart and
        // summaryText to be looked up first.
        Calendar c = Calendar.getInstance();
        today = c.get(Calendar.DAY_OF_MONTH);
        currentMonth = c.get(Calendar.MONTH);
        chart = (BarChart) findViewById(R.id.chart1);
        chart.setOnChartValueSelectedListener(this);
        chart.setDescription("");
        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);
        chart.setDrawValueAboveBar(false);
        chart.getAxisLeft().a(com.github.mikephil.charting.c.n.OUTSIDE_CHART);
        chart.getAxisRight().a(false);
        chart.getXAxis().a(com.github.mikephil.charting.c.k.BOTTOM);
        redrawHourlyChart(today);
        com.github.mikephil.charting.c.c l = chart.getLegend();
        l.a(com.github.mikephil.charting.c.f.BELOW_CHART_RIGHT);
        l.b(8f);
        l.e(4f);
        l.c(6f);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.monitorclear, menu);
        return true;
    }

    /**
     * Position 0 redraws the hourly chart for today and 1 the daily chart for currentMonth; other
     * positions change nothing, including navigationMode.
     */
    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {

        if (itemPosition == 0) {
            redrawHourlyChart(today);
            navigationMode = itemPosition;
        } else if (itemPosition == 1) {
            redrawDailyChart(currentMonth);
            navigationMode = itemPosition;
        }


        return false;
    }

    /**
     * Home goes back; the clear item opens a yes/no dialog whose yes button runs
     * ResetDataListener. The event is always reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.clear:
                // clear all datas
                new AlertDialog.Builder(this)
                        .setTitle("Reset Data")
                        .setMessage("Do you want to reset data")
                        .setPositiveButton(android.R.string.yes,
                                new ResetDataListener(Datamonitor.this))
                        .setNegativeButton(android.R.string.no,
                                new EmptyDialogListener(Datamonitor.this))
                        .setIcon(android.R.drawable.ic_dialog_alert).show();
                break;
            default:
                break;
        }
        return true;
    }

}
