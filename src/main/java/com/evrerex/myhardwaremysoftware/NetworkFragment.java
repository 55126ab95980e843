/*
 * Shows the device's data connection as a list of label/value rows and keeps it live with a
 * one-second refresh cycle. onCreateView reads the connection state, network type names and
 * traffic counters. It builds each row as a map with the value under "date" and the label under
 * "notice", hands the list to a SensorDataAdapter and posts the first NetworkRefreshRunnable. The
 * byte counters, their last deltas and the connection text are static, so every instance shares
 * them and they survive the view being rebuilt. The runnable reaches them, and the per-instance
 * context and adapter, through the static accessors at the bottom, while the static formatters
 * turn byte counts into readable strings on a 1024 scale.
 */
package com.evrerex.myhardwaremysoftware;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.util.InetAddressUtils;

import com.evrerex.myhardwaremysoftware.sensors.SensorDataAdapter;

public class NetworkFragment extends android.support.v4.app.Fragment
{
    //Network variables
    long mobileRxKb;
    /**
     * Mobile transmit and receive totals in whole kilobytes, read once when the view is created.
     */
    long mobileTxKb;
    /**
     * Previous counter reading and the difference from it, for receive and transmit; static, so
     * the values persist across fragment instances.
     */
    private static long prevRxBytes;
    private static long lastRxDelta;
    private static long prevTxBytes;
    private static long lastTxDelta;
    /**
     * Starts as "Disconnected" and is overwritten in onCreateView from
     * NetworkUtils.isNetworkConnected.
     */
    private static String connectionStatus="Disconnected";

    ListView listView;
    ArrayList items;
    private SensorDataAdapter infoAdapter;
    private Context appContext;

    int refreshCount=0;
    /**
     * scheduleRefresh posts a new refresh only while refreshCount is below this cap.
     */
    int maxRefreshCount=1000000;

    private CheckBox serviceCheckBox;

    /**
     * Created by the field initialiser, so it exists before onCreateView attaches it to the
     * more-apps button.
     */
    private View.OnClickListener moreAppsListener=new AppwallLaunchClickListener(this);
    private View.OnClickListener checkBoxListener;

    /**
     * The pattern "#.##" keeps at most two decimal places and drops trailing zeros: 1.5 gives
     * "1.5", 2.0 gives "2" and 1.567 gives "1.57".
     */
    public static String formatNumber(double number)
    {
        DecimalFormat decimalFormat=new DecimalFormat("#.##");

        return decimalFormat.format(number);
    }

    /**
     * Picks the largest 1024-based unit not above the value and divides by it. For example 1536
     * falls in the KB band and 1536/1024 = 1.5 gives "1.5 KB/s". Any value below 1024, including
     * zero and negatives, stays in bytes, so 0 gives "0 B/s".
     */
    public static String formatBytesPerSecond(long bytes)
    {
        long KB = 1024;
        long MB = KB * 1024;
        long GB = MB * 1024;
        long TB = GB * 1024;
        long PB = TB * 1024;
        long EB = PB * 1024;

        String result = "0";

        if(bytes < KB){
                result = formatNumber((double)bytes) + " B/s";
        }
        else if(bytes >= KB && bytes < MB){
                result = formatNumber((double)bytes / KB) + " KB/s";
        }
        else if(bytes >= MB && bytes < GB){
                result = formatNumber((double)bytes / MB) + " MB/s";
        }
        else if(bytes >= GB && bytes < TB){
                result = formatNumber((double)bytes / GB) + " GB/s";
        }
        else if(bytes >= TB && bytes < PB){
                result = formatNumber((double)bytes / TB) + " TB/s";
        }
        else if(bytes >= PB && bytes < EB){
                result = formatNumber((double)bytes / PB) + " PB/s";
        }
        else if(bytes >= EB){
                result = formatNumber((double)bytes / EB) + " EB/s";
        }

        return result;
    }

    /**
     * Same banding as formatBytesPerSecond with plain unit names: 3 * 1048576 gives "3 MB" and 100
     * gives "100 byte".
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
            result = formatNumber((double)bytes) + " byte";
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

    /**
     * Multiplies by 8 first, then bands the bit count on 1024 steps. 200 bytes is 1600 bits, and
     * 1600/1024 = 1.5625 is shown as "1.56 Kbps".
     */
    public static String formatBitsPerSecond(long bytes)
    {
        long bits=8*bytes;

        long KB = 1024;
        long MB = KB * 1024;
        long GB = MB * 1024;
        long TB = GB * 1024;
        long PB = TB * 1024;
        long EB = PB * 1024;

        String result = "0";

        if(bits < KB){
            result = formatNumber((double)bits) + " bps";
        }
        else if(bits >= KB && bits < MB){
            result = formatNumber((double)bits / KB) + " Kbps";
        }
        else if(bits >= MB && bits < GB){
            result = formatNumber((double)bits / MB) + " Mbps";
        }
        else if(bits >= GB && bits < TB){
            result = formatNumber((double)bits / GB) + " Gbps";
        }
        else if(bits >= TB && bits < PB){
            result = formatNumber((double)bits / TB) + " Tbps";
        }
        else if(bits >= PB && bits < EB){
            result = formatNumber((double) bits / PB) + " Pbps";
        }
        else if(bits >= EB){
            result = formatNumber((double)bits / EB) + " Ebps";
        }

        return result;
    }

    /**
     * Walks every interface and address in enumeration order and returns the first non-loopback
     * address of the requested family, in upper case. It returns "" when none matches or when any
     * exception is thrown during enumeration.
     */
    public static String getIpAddress(boolean isIpv4)
    {
        try
        {
            List<NetworkInterface> interfaces=Collections.list(NetworkInterface.getNetworkInterfaces());

            for(NetworkInterface intrface: interfaces)
            {
                List<InetAddress> addrs=Collections.list(intrface.getInetAddresses());

                for(InetAddress addr: addrs)
                {
                    if(!addr.isLoopbackAddress())
                    {
                        String sAddr=addr.getHostAddress().toUpperCase();

                        // The family is decided from the text form, so any address whose string is
                        // not IPv4 goes to the IPv6 branch.
                        boolean isIpv4Addr=InetAddressUtils.isIPv4Address(sAddr);

                        if(isIpv4)
                        {
                            if (isIpv4Addr)
                            {
                                return sAddr;
                            }

                        }
                        else
                        {
                            if (!isIpv4Addr)
                            {
                                int delim =sAddr.indexOf('%'); // drop ip6 zone suffix
                                // "FE80::1%WLAN0" has '%' at index 7 and returns "FE80::1"; an
                                // address without '%', or with it at index 0, is returned whole.
                                return delim>0 ? sAddr.substring(0, delim) : sAddr;
                            }
                        }
                    }
                }
            }
        }
        catch(Exception ex)
        {}

        return "";
    }

    /**
     * Builds the view in a fixed order: listeners, button visibility, check box state, connection
     * text, counters, rows, adapter, and last the first scheduled refresh.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Stored in the field before the rows and the refresh runnable read it through
        // getAppContext.
        appContext=getActivity();

        // The check box listener gets the application context rather than the activity.
        checkBoxListener=new CheckBoxClickListener(this, getActivity().getApplicationContext());

        View root=layoutInflater.inflate(R.layout.network_fragment, container, false);

        listView=(ListView)root.findViewById(R.id.listView1);

        items=new ArrayList();

        Button button=(Button)root.findViewById(R.id.moreapps);
        button.setOnClickListener(moreAppsListener);


        // The more-apps button is hidden when this call, given "more_apps_button" and "hide",
        // returns "hide" in any letter case.
        if(com.appbrain.h.a().a("more_apps_button", "hide").equalsIgnoreCase("hide"))
        {
            button.setVisibility(View.GONE);
        }

        serviceCheckBox = (CheckBox) root.findViewById(R.id.checkbox1);

        // The box is set once here from Netspeed_service.running; nothing in this class updates it
        // afterwards.
        if(Netspeed_service.running)
        {
            serviceCheckBox.setChecked(true);
        }
        else
        {
            serviceCheckBox.setChecked(false);
        }

        serviceCheckBox.setOnClickListener(checkBoxListener);

        if(NetworkUtils.isNetworkConnected(appContext))
        {
            connectionStatus="Connected";
        }
        else
        {
            connectionStatus="Disconnected";
        }

        // Integer division truncates, so 1023 bytes reads as 0 KB.
        mobileTxKb=TrafficStats.getMobileTxBytes()/1024;
        mobileRxKb=TrafficStats.getMobileRxBytes()/1024;

        //**** Start building listview ****

        Map<String, String> item1=new HashMap<String, String>();
        item1.put("date", connectionStatus);
        item1.put("notice", "Data Connection");

        Map<String, String> item2=new HashMap<String, String>();
        item2.put("date", NetworkUtils.getNetworkTypeName(appContext));
        item2.put("notice", "Data Type");

        Map<String, String> item3=new HashMap<String, String>();
        item3.put("date", NetworkUtils.getNetworkSubtypeName(appContext));
        item3.put("notice", "Network");

        Map<String, String> item4=new HashMap<String, String>();
        item4.put("date", "0.0.0.0");
        item4.put("notice", "IP adress");

        Map<String, String> item5=new HashMap<String, String>();
        item5.put("date", formatBytes(TrafficStats.getTotalRxBytes()+TrafficStats.getTotalTxBytes()));
        item5.put("notice", "Data Usages");

        // Rows added to items, in this order: connection status, data type, network subtype, IP
        // address, download speed, upload speed; both speed rows start at "0 B/s".
        items.add(item1);
        items.add(item2);
        items.add(item3);
        items.add(item4);

        Map<String, String> item6=new HashMap<String, String>();
        item6.put("date", formatBytesPerSecond(0));
        item6.put("notice", "Download Speed");

        Map<String, String> item7=new HashMap<String, String>();
        item7.put("date", formatBytesPerSecond(0));
        item7.put("notice", "Upload Speed");

        items.add(item6);
        items.add(item7);

        // Kept in infoAdapter so the refresh runnable can reach it through getInfoAdapter.
        infoAdapter=new SensorDataAdapter(appContext, items);

        listView.clearChoices();

        listView.setAdapter(infoAdapter);
        listView.setOnItemClickListener(new NoticeItemClickListener(this));
        //**** Stop building listview ****

        scheduleRefresh();

        return root;
    }

    /**
     * Posts one NetworkRefreshRunnable, given this fragment and its activity, to run a second
     * later on a Handler tied to the calling thread's Looper. Nothing is posted once refreshCount
     * reaches maxRefreshCount.
     */
    public void scheduleRefresh()
    {
        if(refreshCount < maxRefreshCount)
        {
            new Handler().postDelayed(new NetworkRefreshRunnable(this, getActivity()), 1000);
        }
    }

    /**
     * These accessors act on the static fields, except for the context and the adapter, which
     * belong to the instance given.
     */
    static long getPrevRxBytes(NetworkFragment instance)
    {
        return prevRxBytes;
    }

    static void setPrevRxBytes(NetworkFragment instance, long bytes)
    {
        prevRxBytes=bytes;
    }

    static long getLastRxDelta(NetworkFragment instance)
    {
        return lastRxDelta;
    }

    static void setLastRxDelta(NetworkFragment instance, long delta)
    {
        lastRxDelta=delta;
    }

    static long getPrevTxBytes(NetworkFragment instance)
    {
        return prevTxBytes;
    }

    static void setPrevTxBytes(NetworkFragment instance, long bytes)
    {
        prevTxBytes=bytes;
    }

    static long getLastTxDelta(NetworkFragment instance)
    {
        return lastTxDelta;
    }

    static void setLastTxDelta(NetworkFragment instance, long delta)
    {
        lastTxDelta=delta;
    }

    /**
     * Unlike the counter accessors, this one and getInfoAdapter return per-instance fields, which
     * are null until onCreateView has run.
     */
    static Context getAppContext(NetworkFragment instance)
    {
        return instance.appContext;
    }

    static SensorDataAdapter getInfoAdapter(NetworkFragment instance)
    {
        return instance.infoAdapter;
    }

    static String getConnectionStatus(NetworkFragment instance)
    {
        return connectionStatus;
    }

    static void setConnectionStatus(NetworkFragment instance, String status)
    {
        connectionStatus = status;
    }
}
