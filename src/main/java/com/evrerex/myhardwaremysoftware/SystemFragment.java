/*
 * Gathers device, operating-system, memory and storage facts into label/value rows and shows them
 * in one list that refreshes about once a second. onCreateView reads the ID, locale, time zone and
 * the RAM and storage figures into mostly static fields, looks up an optional display description
 * in string resources, then calls refreshInfo. refreshInfo runs buildDeviceInfo, buildOsInfo and
 * buildMemoryInfo in that order, each appending a header and its rows to the shared static
 * infoItems list. It then sets a new adapter and schedules a SystemRefreshRunnable. The static
 * accessors at the bottom let that runnable read and replace the figures and the refresh counter.
 */
package com.evrerex.myhardwaremysoftware;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import java.io.File;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import com.evrerex.myhardwaremysoftware.sensors.SensorDataAdapter;

public class SystemFragment extends android.support.v4.app.Fragment
{
    Context context;

    ListView listView;
    private String androidId;
    /**
     * Static, so these readings are shared by all instances and outlive a rebuilt view.
     */
    private static String locale;
    private static String timeZone;
    private static String displayName="";

    private static long totalRam;
    private static long freeRam;
    private static long totalStorage;
    private static long freeStorage;
    /**
     * Free divided by total; buildMemoryInfo multiplies by 100 for display.
     */
    private static float freeRamRatio;
    private static float freeStorageRatio;

    private static ArrayList infoItems;
    private static SensorDataAdapter infoAdapter;

    /**
     * scheduleRefresh stops posting once the static refreshCount reaches this value; refreshCount
     * is read and written through the accessors below.
     */
    private int maxRefreshCount=1000000;
    private static int refreshCount=0;

    public static String formatNumber(double number)
    {
        DecimalFormat decimalFormat=new DecimalFormat("#.##");

        return decimalFormat.format(number);
    }

    /**
     * Unlike the higher bands, values under 1024 bytes print as plain integers without
     * formatNumber, so 512 gives "512 byte" and 5 * 1073741824 gives "5 GB".
     */
    public static String formatBytes(long bytes)
    {
        long KB = 1024;
        long MB = KB * 1024;
        long GB = MB * 1024;
        long TB = GB * 1024;
        long PB = TB * 1024;
        long EB = PB * 1024;

        String result = "0";

        if(bytes < KB){
            result = String.valueOf(bytes) + " byte";
        }
        else if(bytes >= KB && bytes < MB){
            result = formatNumber((double)bytes / KB) + " KB";
        }
        else if(bytes >= MB && bytes < GB){
            result = formatNumber((double)bytes / MB) + " MB";
        }
        else if(bytes >= GB && bytes < TB){
            result = formatNumber((double)bytes / GB) + " GB";
        }
        else if(bytes >= TB && bytes < PB){
            result = formatNumber((double)bytes / TB) + " TB";
        }
        else if(bytes >= PB && bytes < EB){
            result = formatNumber((double) bytes / PB) + " PB";
        }
        else if(bytes >= EB){
            result = formatNumber((double)bytes / EB) + " EB";
        }

        return result;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root=layoutInflater.inflate(R.layout.system_fragment, container, false);

        listView=(ListView)root.findViewById(R.id.listView1);

        // A fresh list each time the view is created; the build methods append to it.
        infoItems=new ArrayList();

        context=getActivity();

        androidId=Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        locale=Locale.getDefault().getDisplayName();

        TimeZone tz=TimeZone.getDefault();
        // Combines the zone's long display name with its ID in parentheses.
        timeZone=tz.getDisplayName()+" ( "+ tz.getID() +" )";

        ActivityManager manager=(ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info=new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);

        totalRam=info.totalMem;
        freeRam=info.availMem;
        // Float division: 1.5 GB free of 3 GB gives 0.5, later shown as "50%".
        freeRamRatio=(float)freeRam / totalRam;

        // Free and total space are both taken from the partition holding the app's files
        // directory.
        File file=new File(context.getFilesDir().getAbsoluteFile().toString());
        freeStorage=file.getFreeSpace();

        file=new File(context.getFilesDir().getAbsoluteFile().toString());
        totalStorage=file.getTotalSpace();

        freeStorageRatio=(float)freeStorage / totalStorage;

        // Builds a resource name from make and model. Manufacturer "Abc" and model "Q 5-X" give
        // "Abc_Q 5-X_screen", then "Abc_Q5X_screen" once whitespace and hyphens are removed, then
        // "abc_q5x_screen".
        String resourceName=Build.MANUFACTURER + "_" + Build.MODEL + "_screen";

        resourceName=resourceName.replaceAll("\\s", "");
        resourceName=resourceName.replaceAll("-", "");
        resourceName=resourceName.toLowerCase();

        displayName="";

        // getIdentifier returns 0 when no string resource has that name; displayName then stays
        // empty and the Display row is left out.
        int resId=getResources().getIdentifier(resourceName, "string", context.getPackageName());

        if(resId != 0)
        {
            displayName=getResources().getString(resId);
        }
        else
        {
            displayName="";
        }

        // refreshInfo needs listView and context, so it runs after both are assigned.
        refreshInfo();

        listView.setOnItemClickListener(new SystemItemClickListener(this));

        return root;
    }

    /**
     * Indexes the table with SDK_INT minus one. API 1 gives "ANDROID BASE", API 21 gives
     * "LOLLIPOP" and API 23 gives "Marshmallow", which is index 22 and the last of 23 entries; API
     * 24 and above give "UNKNOWN_VERSION".
     */
    public String getAndroidVersionName()
    {
        String[] androidVersions={ "ANDROID BASE", "ANDROID BASE 1.1", "CUPCAKE", "DONUT", "ECLAIR", "ECLAIR_0_1", "ECLAIR_MR1", "FROYO", "GINGERBREAD", "GINGERBREAD_MR1", "HONEYCOMB", "HONEYCOMB_MR1", "HONEYCOMB_MR2", "ICE_CREAM_SANDWICH", "ICE_CREAM_SANDWICH_MR1", "JELLY_BEAN", "JELLY_BEAN_MR1", "JELLY_BEAN_MR2", "KITKAT", "KITKAT_WATCH", "LOLLIPOP", "LOLLIPOP_MR1", "Marshmallow" };

        int version=Build.VERSION.SDK_INT -1;

        if(version < androidVersions.length)
        {
            return androidVersions[version];
        }
        else
        {
            return "UNKNOWN_VERSION";
        }
    }

    /**
     * Starts from getMetrics and replaces those figures with fuller ones where the API level
     * allows. It then appends the #SYSTEM header and the device rows to infoItems and returns that
     * same list.
     */
    public ArrayList buildDeviceInfo()
    {
        WindowManager wm=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);

        Display display=wm.getDefaultDisplay();

        DisplayMetrics metrics=new DisplayMetrics();

        display.getMetrics(metrics);

        int widthPixels=metrics.widthPixels;
        int heightPixels=metrics.heightPixels;
        int densityDpi=metrics.densityDpi;

        Point size=new Point();

        display.getRealSize(size);

        // On API 14 to 16 the raw size comes from getRawWidth and getRawHeight by reflection; if
        // either lookup or call fails, the getMetrics values stay.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            try
            {
                Method mGetRawW=Display.class.getMethod("getRawWidth");
                Method mGetRawH=Display.class.getMethod("getRawHeight");

                widthPixels=(Integer)mGetRawW.invoke(display);
                heightPixels=(Integer)mGetRawH.invoke(display);
            }
            catch (Exception ex)
            {

            }
        }

        // On API 17 and above getRealMetrics replaces width, height and density; a failure leaves
        // the earlier values.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            try
            {
                //Following code could be used to get real resolution on API 17+
                display.getRealMetrics(metrics);

                widthPixels=metrics.widthPixels;
                heightPixels=metrics.heightPixels;
                densityDpi=metrics.densityDpi;
            }
            catch (Exception ex)
            {

            }
        }
        
        // Section header row: empty value, label "#SYSTEM".
        Map<String, String> itemSl=new HashMap<String, String>();
        itemSl.put("date", "");
        itemSl.put("notice", "#SYSTEM");

        Map<String, String> item1=new HashMap<String, String>();
        item1.put("date", Build.MANUFACTURER);
        item1.put("notice", "Manufacturer");

        Map<String, String> item2=new HashMap<String, String>();
        item2.put("date", Build.MODEL);
        item2.put("notice", "Model");

        Map<String, String> item3=new HashMap<String, String>();
        item3.put("date", Build.BOARD);
        item3.put("notice", "Board");

        Map<String, String> item4=new HashMap<String, String>();
        item4.put("date", Build.HARDWARE);
        item4.put("notice", "Hardware");

        Map<String, String> item5=new HashMap<String, String>();
        item5.put("date", Build.SERIAL);
        item5.put("notice", "Serial");

        Map<String, String> item6=new HashMap<String, String>();
        item6.put("date", androidId);
        item6.put("notice", "Android ID");
        
        Map<String, String> item7=new HashMap<String, String>();
        item7.put("date", widthPixels + " x " + heightPixels + " pixels");
        item7.put("notice", "Screen Resolution");
        
        Map<String, String> item8=new HashMap<String, String>();
        // densityDpi is widened to float, so 480 prints as "480.0 dpi".
        item8.put("date", Float.toString(densityDpi) + " dpi");
        item8.put("notice", "Screen Density");

        Map<String, String> item9=new HashMap<String, String>();
        item9.put("date", Build.BRAND);
        item9.put("notice", "Brand");

        Map<String, String> item10=new HashMap<String, String>();
        item10.put("date", displayName);
        item10.put("notice", "Display");

        // Appended order: header, Manufacturer, Brand, Model, Board, Hardware, Serial, Android ID,
        // optional Display, Screen Resolution, Screen Density.
        infoItems.add(itemSl);
        infoItems.add(item1);
        infoItems.add(item9);
        infoItems.add(item2);
        infoItems.add(item3);
        infoItems.add(item4);
        infoItems.add(item5);
        infoItems.add(item6);

        if(displayName != "")
        {
            infoItems.add(item10);
        }

        infoItems.add(item7);
        infoItems.add(item8);

        return infoItems;
    }

    /**
     * Formats milliseconds since the epoch as day-month-year plus 24-hour time, in the default
     * time zone and locale.
     */
    public String formatTimestamp(long timestamp)
    {
        Date date=new Date(timestamp);

        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

        return simpleDateFormat.format(date);
    }

    public ArrayList buildOsInfo()
    {
        // An all-empty row placed before the #OS header to separate it from the device section.
        Map<String, String> itemS=new HashMap<String, String>();
        itemS.put("date", "");
        itemS.put("notice", "");

        Map<String, String> itemSo=new HashMap<String, String>();
        itemSo.put("date", "");
        itemSo.put("notice", "#OS");

        Map<String, String> item1=new HashMap<String, String>();
        item1.put("date", Build.VERSION.RELEASE);
        item1.put("notice", "Version");

        Map<String, String> item2=new HashMap<String, String>();
        item2.put("date", getAndroidVersionName());
        item2.put("notice", "Version Name");

        Map<String, String> item3=new HashMap<String, String>();
        item3.put("date", String.valueOf(Build.VERSION.SDK_INT));
        item3.put("notice", "API Level");

        Map<String, String> item4=new HashMap<String, String>();
        item4.put("date", Build.FINGERPRINT);
        item4.put("notice", "Fingerprint");

        Map<String, String> item5=new HashMap<String, String>();
        item5.put("date", Build.ID);
        item5.put("notice", "Build ID");

        Map<String, String> item6=new HashMap<String, String>();
        item6.put("date", formatTimestamp(Build.TIME));
        item6.put("notice", "Build Time");

        infoItems.add(itemS);
        infoItems.add(itemSo);

        infoItems.add(item1);
        infoItems.add(item2);
        infoItems.add(item3);
        infoItems.add(item4);
        infoItems.add(item5);
        infoItems.add(item6);

        return infoItems;
    }

    /**
     * Uses the static RAM and storage fields as last set, either by onCreateView or by the setters
     * below. Ratios are multiplied by 100 for a percentage, so 0.2534 becomes "25.34%".
     */
    public ArrayList buildMemoryInfo()
    {
        Map<String, String> itemM=new HashMap<String, String>();
        itemM.put("date", "");
        itemM.put("notice", "");

        Map<String, String> itemMe=new HashMap<String, String>();
        itemMe.put("date", "");
        itemMe.put("notice", "#MEMORY");

        Map<String, String> itemTr=new HashMap<String, String>();
        itemTr.put("date", formatBytes(totalRam));
        itemTr.put("notice", "Total RAM");

        Map<String, String> itemFr=new HashMap<String, String>();
        itemFr.put("date", formatBytes(freeRam) + " ( " + formatNumber(freeRamRatio * 100) + "%" + " )");
        itemFr.put("notice", "Free RAM");

        Map<String, String> itemTs=new HashMap<String, String>();
        itemTs.put("date", formatBytes(totalStorage));
        itemTs.put("notice", "Total Internal Storage");

        Map<String, String> itemFs=new HashMap<String, String>();
        itemFs.put("date", formatBytes(freeStorage) + " ( " + formatNumber(freeStorageRatio * 100) + "%" + " )");
        itemFs.put("notice", "Free Internal Storage");

        infoItems.add(itemM);
        infoItems.add(itemMe);
        infoItems.add(itemTr);
        infoItems.add(itemFr);
        infoItems.add(itemTs);
        infoItems.add(itemFs);

        return infoItems;
    }

    /**
     * Only the list returned by buildMemoryInfo is given to the adapter, but it is the same
     * infoItems the two earlier calls filled, so all three sections appear in order. The build
     * methods only append, so a later call adds the sections again unless infoItems is emptied or
     * replaced first.
     */
    public void refreshInfo()
    {
        buildDeviceInfo();

        buildOsInfo();

        infoAdapter=new SensorDataAdapter(context, buildMemoryInfo());

        listView.setAdapter(infoAdapter);

        scheduleRefresh();
    }

    /**
     * Posts one SystemRefreshRunnable a second later on a Handler tied to the calling thread's
     * Looper, only while refreshCount is below maxRefreshCount.
     */
    public void scheduleRefresh()
    {
        if(refreshCount < maxRefreshCount)
        {
            new Handler().postDelayed(new SystemRefreshRunnable(this), 1000);
        }
    }

    /**
     * Like every accessor below, this ignores its instance argument and acts on the static field.
     */
    static int getRefreshCount(SystemFragment instance)
    {
        return refreshCount;
    }

    static void setRefreshCount(SystemFragment instance, int count)
    {
        refreshCount=count;
    }

    static String getDisplayName(SystemFragment instance)
    {
        return displayName;
    }

    static SensorDataAdapter getInfoAdapter(SystemFragment instance)
    {
        return infoAdapter;
    }

    static ArrayList getInfoItems(SystemFragment instance)
    {
        return infoItems;
    }

    static void setTotalStorage(SystemFragment instance, long total)
    {
        totalStorage=total;
    }

    static long getTotalStorage(SystemFragment instance)
    {
        return totalStorage;
    }

    static void setFreeStorage(SystemFragment instance, long free)
    {
        freeStorage=free;
    }

    static long getFreeStorage(SystemFragment instance)
    {
        return freeStorage;
    }

    static void setTotalRam(SystemFragment instance, long total)
    {
        totalRam=total;
    }

    static long getTotalRam(SystemFragment instance)
    {
        return totalRam;
    }

    static void setFreeRam(SystemFragment instance, long free)
    {
        freeRam=free;
    }

    static long getFreeRam(SystemFragment instance)
    {
        return freeRam;
    }

    static void setFreeRamRatio(SystemFragment instance, float ratio)
    {
        freeRamRatio=ratio;
    }

    static float getFreeRamRatio(SystemFragment instance)
    {
        return freeRamRatio;
    }

    static void setFreeStorageRatio(SystemFragment instance, float ratio)
    {
        freeStorageRatio=ratio;
    }

    static float getFreeStorageRatio(SystemFragment instance)
    {
        return freeStorageRatio;
    }
}
