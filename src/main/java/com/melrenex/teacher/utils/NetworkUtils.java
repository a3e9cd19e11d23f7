/*
 * Queries the system connectivity service. It returns the current Wi-Fi connection info only when
 * the active network is Wi-Fi, tells whether the active network is mobile data, and checks whether
 * the phone is joined to the access point named in CommonData.mCurClass.
 */
package com.melrenex.teacher.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class NetworkUtils {
    public static WifiInfo getCurWifiInfo(Context mCtx){
        WifiInfo info = null;
        ConnectivityManager connManager = (ConnectivityManager) mCtx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connManager.getActiveNetworkInfo();
        // No active network, or a non-Wi-Fi one, leaves info null.
        if (netInfo != null
                && ConnectivityManager.TYPE_WIFI == netInfo.getType()) {
            WifiManager wifiManager = (WifiManager) mCtx.getSystemService(Context.WIFI_SERVICE);
            info = wifiManager.getConnectionInfo();
        }

        return info;
    }

    /**
     * 检查当前网络是否为移动网络
     */
    public static boolean isMobileNetwork(Context mCtx){
        ConnectivityManager connManager = (ConnectivityManager) mCtx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connManager.getActiveNetworkInfo();
        return ( netInfo != null &&  netInfo.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    public static boolean isPhoneConnectedAP(Context mCtx){
        // 系统返回的SSID带有双引号
        String apWifiSSID = "\"" + CommonData.mCurClass.box_info.ap_name + "\"";

        // The SSID comes back in quotes, so a name Box1 is compared as "Box1" with the quotes,
        // ignoring case. CommonData.mCurClass and its box_info must be non-null.
        WifiInfo info = getCurWifiInfo(mCtx);

        if (info != null){
            String ssid = info.getSSID();

            return ssid.equalsIgnoreCase( apWifiSSID );
        } else {
            return false;
        }
    }

}
