package com.evrerex.myhardwaremysoftware;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    //check network connection(is network available?)
    public static NetworkInfo getActiveNetworkInfo(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when there is no active network; the callers below check for that.
        return cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context pActivity)
    {
        NetworkInfo info = getActiveNetworkInfo(pActivity);
        // Only true when an active network exists and is actually connected.
        return (info != null && info.isConnected());
    }
    //check if WiFi connected, essentially is network connected and connection type is 
    //WiFi
    public static boolean isWifiConnected(Context pActivity)
    {
        NetworkInfo info = getActiveNetworkInfo(pActivity);
        // Only true when the active network is both connected and of Wi-Fi type.
        return (info != null && 
                info.isConnected() && 
                info.getType() == ConnectivityManager.TYPE_WIFI);
    }
    //get Network type name, ie WiFi, Mobile, etc..
    public static String getNetworkTypeName(Context pActivity)
    {
        // This text is returned when there is no active network.
        String typeName = "Network unavaiable";
        NetworkInfo info = getActiveNetworkInfo(pActivity);
        if(info != null){
        	typeName = info.getTypeName();
        }
        return typeName;
    }
    //get Mobile network sub type, ie LTE, HSDPA, HSPA, etc
    public static String getNetworkSubtypeName(Context pActivity)
    {
        // This text is returned when there is no active network.
        String subTypeName = "Network unavaiable";
        NetworkInfo info = getActiveNetworkInfo(pActivity);
       if(info != null){
    	    subTypeName = info.getSubtypeName();
        }
        return subTypeName;
    }
}
