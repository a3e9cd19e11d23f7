/*
 * Holds one process-wide high-performance Wi-Fi lock in a static field.
 */
package com.melrenex.teacher.ap;

import android.content.Context;
import android.net.wifi.WifiManager;

public class WiFiAdmin {

    public static WifiManager.WifiLock mWifiLock;

    public static void releaseWifiLock() {
        if (mWifiLock != null && mWifiLock.isHeld()) {
            mWifiLock.release();
        }
    }

    public static void acquireWifiLock(Context context) {
        // Each call makes a new lock and replaces the field, so release reaches only the latest
        // lock.
        mWifiLock = getWiFiManager(context).createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "LEBAO");
        mWifiLock.acquire();
    }

    private static WifiManager getWiFiManager(Context context) {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }
}
