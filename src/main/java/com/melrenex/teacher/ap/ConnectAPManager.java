/*
 * Joins the device to a named Wi-Fi access point and reports the outcome as a ConnectAPStatusEvent
 * on EventBus. connect starts a thread that turns Wi-Fi on, waits out the enabling state and
 * starts a scan guarded by a 60-second timeout; a broadcast receiver rescans every 3 seconds until
 * the SSID appears, then hands off to ConnectAPRunnable on a new thread. Below Android M that
 * runnable adds a fresh configuration and enables it; from M on it looks up the saved entry first
 * and adds one only if it is missing. The connection is confirmed by polling ConnectivityManager
 * and comparing the joined SSID and network ID with strAPssid and netID, which are fields shared
 * across these threads.
 */
package com.melrenex.teacher.ap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.NetworkUtils;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**********************************************************************************
 *
 *      THE APPLICATION MODULE IS USED TO CONNECT AP MANAGER
 *
 **********************************************************************************/
public class ConnectAPManager {

    public static final String TAG = ConnectAPManager.class.getSimpleName();

    /**
     * Obtained once in the constructor; every scan, add, enable and lookup goes through it.
     */
    WifiManager wifiManager;

    /**
     * Counts attempts in the current phase and is reset to 0 before each phase; it bounds add
     * attempts against MAX_RETRY_CNT and enable attempts against MAX_CONN_RETRY_CNT.
     */
    private int retryCnt = 0;
    private final  int MAX_RETRY_CNT = 3;
    private final int MAX_CONN_RETRY_CNT = 10;
    /**
     * At 500 ms per poll, 40 polls let getWifiConnectStatus wait about 20 seconds for a
     * connection.
     */
    private final int MAX_WAIT_CNT = 40;
    /**
     * Single thread that runs the scan timeout and the delayed rescans one after another.
     */
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();

    /**
     * Quoted SSID that the joined network must match; set by createWifiInfo or, when a saved entry
     * is found, copied from strWiFiSSID.
     */
    private String strAPssid;
    private ScheduledFuture  taskHandler;
    private ScanWiFiReceiver scanReceiver;
    private NetworkInfo wifiInfo;
    private Context context;

    /**
     * strSSID is the bare name compared with scan results, and strWiFiSSID is the same name in
     * quotes, as saved configurations store it; both are set by the ScanWiFiRunnable constructor.
     */
    private String strSSID;
    private String strWiFiSSID;
    private String strPassword;
    /**
     * Network ID returned by addNetwork or taken from the matching saved entry; -1 means
     * addNetwork failed.
     */
    private int netID;
    private ScanWiFiRunnable scanWiFiRunnable;

    /**
     * connect AP manager module
     */
    public ConnectAPManager(Context context) {
        CommonUtil.trackLogDebug("ConnectAPManager");
        this.context = context;
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Connect to the AP with the given SSID
     */
    public void connect(String ssid, String password)
    {
        CommonUtil.trackLogDebug("ConnectAPManager connect AP = " + ssid);
        // Building the runnable stores ssid and password in the manager's fields at once, so a
        // later call replaces them for any attempt still running.
        scanWiFiRunnable = new ScanWiFiRunnable(ssid, password);

        // Returns at once; the outcome arrives only as an event.
        Thread t = new Thread(scanWiFiRunnable);
        t.start();
    }

    /**
     * Returns the first saved configuration whose SSID equals the name wrapped in quotes, matched
     * case-sensitively, or null when none matches or the list is null.
     */
    private WifiConfiguration isExsits(String SSID) {
        List<WifiConfiguration> existingConfigs = wifiManager.getConfiguredNetworks();
        if (existingConfigs != null)
        {
            for (WifiConfiguration existingConfig : existingConfigs)
            {
                if (existingConfig.SSID.equals("\""+SSID+"\""))
                {
                    return existingConfig;
                }
            }
        }
        return null;
    }

    /**
     * Builds a configuration for SSID from cleared security sets and the password stored by
     * connect; as side effects it records the quoted SSID in strAPssid and deletes any saved entry
     * with that name.
     */
    private WifiConfiguration createWifiInfo(String SSID) {
        WifiConfiguration config = new WifiConfiguration ();
        config.allowedAuthAlgorithms.clear();
        config.allowedGroupCiphers.clear();
        config.allowedKeyManagement.clear();
        config.allowedPairwiseCiphers.clear();
        config.allowedProtocols.clear();
        config.SSID = "\"" + SSID + "\"";

        strAPssid = config.SSID;

        // A saved entry with the same SSID is removed first, so the following addNetwork registers
        // only this configuration: WPA with the box's password, or open without one.
        WifiConfiguration tempConfig = this.isExsits(SSID);
        if(tempConfig != null) {
            wifiManager.removeNetwork(tempConfig.networkId);
        }
        
        config.hiddenSSID = false;
        // A null or empty password yields an open network; otherwise WPA-PSK is used with the
        // password in quotes, so abc is stored as "abc".
        if (strPassword == null || strPassword.isEmpty()) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + strPassword + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        return config;
    }

    /**
     * open Wifi
     */
    private boolean openWifi() {
        CommonUtil.trackLogDebug("ConnectAPManager openWifi...");
        boolean bRet = true;
        // Only asks to enable when Wi-Fi is off; an already enabled radio returns true.
        if (!wifiManager.isWifiEnabled()) {
            bRet = wifiManager.setWifiEnabled(true);
        }
        return bRet;
    }

    /**
     * scan wifi
     */
    private void scanWiFi() {
        // The 60-second timeout is scheduled before the receiver is registered, so the receiver
        // can cancel it once the AP is seen.
        taskHandler = worker.schedule(new ScanTimeoutTask(), 60, TimeUnit.SECONDS);
        scanReceiver = new ScanWiFiReceiver();
        context.registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // Results arrive at ScanWiFiReceiver through SCAN_RESULTS_AVAILABLE_ACTION.
        wifiManager.startScan();
    }

    /**
     *  Enable the saved network and wait for the connection, giving up after the retry limit.
     */
    private void doConnectNetUseID() {
        // The counter is bumped before the test, so after a reset to 0 the tenth call posts
        // failure and at most nine enable attempts are made.
        retryCnt++;
        
        if (retryCnt == MAX_CONN_RETRY_CNT) {
            EventBus.getDefault().post(new ConnectAPEvent.ConnectAPStatusEvent(false));
        } else {
            boolean toConnect = false;
            // Passing true disables the other saved networks so the device joins this one;
            // getWifiConnectStatus calls back here when the wrong network is joined, looping until
            // success or the limit.
            boolean bEnable = wifiManager.enableNetwork(netID, true);
            wifiManager.saveConfiguration();
            CommonUtil.trackLogDebug("ConnectAPManager enableNetwork status enable =" + bEnable);
            toConnect = wifiManager.reconnect();
            CommonUtil.trackLogDebug("ConnectAPManager enableNetwork connected =" + toConnect);
            // Blocks this thread while polling for the connection.
            getWifiConnectStatus(context);
        }
    }

    /**
     * Returns one above the highest saved priority, so priorities 3 and 7 give 8; an empty list
     * gives 1 and a null list gives 0.
     */
    private int findMaxPriority() {
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        int iPriority = 0;
        if (configuredNetworks != null) {
            for (WifiConfiguration existingConfig : configuredNetworks) {
                if (existingConfig.priority > iPriority) {
                    iPriority = existingConfig.priority;
                }
            }
            iPriority += 1;
        }
        
        return iPriority;
    }

    /**
     * Blocks while it polls, so callers in this class run it on their own threads.
     */
    public void getWifiConnectStatus(Context context)
    {
        try
        {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(cm == null) {
                CommonUtil.trackLogDebug("ConnectAPManager ConnectivityManager cm = null");
            } else {
                wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if(wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED) {
                    CommonUtil.trackLogDebug("ConnectAPManager WIFI connected");
                } else {
                    CommonUtil.trackLogDebug("ConnectAPManager No WIFI connected");

                    // Polls every 500 ms. Wi-Fi not CONNECTED within MAX_WAIT_CNT polls posts failure.
                    int waitCnt = 0;
                    while (wifiInfo == null || wifiInfo.getState() != NetworkInfo.State.CONNECTED){
                        if (++waitCnt > MAX_WAIT_CNT) {
                            EventBus.getDefault().post(new ConnectAPEvent.ConnectAPStatusEvent(false));
                            return;
                        }
                        CommonUtil.trackLogDebug("ConnectAPManager get network info");
                        wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                        Thread.sleep(500);
                    }
                    CommonUtil.trackLogDebug("ConnectAPManager WIFI connected");
                }

                WifiInfo curWifi = NetworkUtils.getCurWifiInfo(context);
                CommonUtil.trackLogDebug("ConnectAPManager WIFI connected id = " + curWifi.getSSID() + ":" + curWifi.getNetworkId());
                // getSSID returns the name in quotes, which is why strAPssid is kept quoted; both
                // the name (ignoring case) and netID must match, so a network with the same name
                // but another saved ID counts as wrong.
                if (curWifi.getSSID().equalsIgnoreCase(strAPssid) && curWifi.getNetworkId() == netID)
                {
                    CommonUtil.trackLogDebug("CONNECTED WIFI BSSID = " + curWifi.getBSSID());
                    EventBus.getDefault().post(new ConnectAPEvent.ConnectAPStatusEvent(true));
                }
                else
                {
                    CommonUtil.trackLogDebug("CONNECTED WRONG WIFI SSID = " + curWifi.getSSID() + ":NET ID = " + curWifi.getNetworkId());
                    // Some other network was joined: enable ours again, which counts one more try
                    // against MAX_CONN_RETRY_CNT.
                    doConnectNetUseID();
                }
            }
        } catch (Exception e) {
            // Any exception, including an interrupted sleep, ends the attempt with a failure
            // event.
            e.printStackTrace();
            EventBus.getDefault().post(new ConnectAPEvent.ConnectAPStatusEvent(false));
        }
    }

    /**
     *  Determine the whether it is less than Andriod M version
     */
    private static boolean checkUnderVersionM() {
        // Build.VERSION.SDK is a string; if it doesn't parse, sdkVer stays 0 and the device is
        // treated as below M.
        int sdkVer = 0;
        try {
            sdkVer = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException ignored) {}

        return sdkVer < Build.VERSION_CODES.M;
    }

    /**
     *  Get the IP address of connected to the Wifi
     */
    public String GetIPAddress(){
        String strRet = "";
        WifiInfo mWifiInfo = wifiManager.getConnectionInfo();
        if(mWifiInfo != null){
            int ipAddress = mWifiInfo.getIpAddress();
            if (ipAddress != 0) {
                strRet = (ipAddress & 0xFF) + "." +
                        ((ipAddress >> 8) & 0xFF) + "." +
                        ((ipAddress >> 16) & 0xFF) + "." +
                        (ipAddress >> 24 & 0xFF);
            }
        }
        return strRet;
    }

    /**
     * Registered only while a scan is pending; it runs on the main thread and decides whether to
     * rescan or to start connecting.
     */
    private class ScanWiFiReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            CommonUtil.trackLogDebug("ScanWiFiReceiver onReceive");

            List<ScanResult> scanResultList = wifiManager.getScanResults();
            boolean bFinded = false;

            for (ScanResult scanResult : scanResultList)
            {
                CommonUtil.trackLogDebug("ScanWiFiReceiver SSID = " + scanResult.SSID);
                // Scan SSIDs are bare, so they are compared with the unquoted strSSID,
                // case-sensitively.
                if (scanResult.SSID.equals(strSSID))
                {
                    bFinded = true;
                    break;
                }
            }

            if (!bFinded)
            {
                // Target AP not in the results yet, scan again after a pause. The pause runs on the
                // worker, not on the main thread that delivers the broadcast.
                worker.schedule(new Runnable() {
                    @Override
                    public void run() {
                        wifiManager.startScan();
                    }
                }, 3, TimeUnit.SECONDS);
            }
            else
            {
                if (taskHandler != null)
                {
                    // Cancelling the timeout stops it from posting a failure while the connection
                    // goes ahead.
                    taskHandler.cancel(true);
                }
                context.unregisterReceiver(this);
                // Connecting blocks on sleeps and polls, so it runs on its own thread, off the
                // broadcast thread.
                Thread t = new Thread(new ConnectAPRunnable());
                t.start();
            }
        }
    }

    /**
     * Fires 60 seconds after scanWiFi when the AP was never found: it stops listening for scans
     * and reports failure.
     */
    private class ScanTimeoutTask implements Runnable
    {
        @Override
        public void run() {
            context.unregisterReceiver(scanReceiver);
            EventBus.getDefault().post(new ConnectAPEvent.ConnectAPStatusEvent(false));
        }
    }

    class ConnectAPRunnable implements Runnable
    {
        public ConnectAPRunnable() {}

        @Override
        public void run()
        {
            // Below M a new configuration is added every time; from M on a saved entry is reused
            // when one is present.
            if(checkUnderVersionM())
                createAndAddAPNetwork();
            else {
                retryCnt = 0;
                connectAPNetwork();
            }
        }

        /**
         * Looks for a saved entry named strWiFiSSID, ignoring case, and enables its ID on a hit;
         * otherwise it adds one through tryToAddWiFiNetwork, which calls back here, allowing up to
         * MAX_RETRY_CNT adds before failure.
         */
        private void connectAPNetwork() {
            List<WifiConfiguration> listTemp = wifiManager.getConfiguredNetworks();
            if (listTemp == null || listTemp.size() == 0) {
                // An empty list counts against the same MAX_RETRY_CNT adds as a list without the AP.
                if (retryCnt < MAX_RETRY_CNT) {
                    retryCnt++;
                    tryToAddWiFiNetwork();
                } else {
                    EventBus.getDefault().post(new ConnectAPEvent.ConnectAPStatusEvent(false));
                }
            } else {
                for (WifiConfiguration cfg : listTemp) {
                    CommonUtil.trackLogDebug(cfg.SSID + ":" + cfg.networkId);
                    if (cfg.SSID.equalsIgnoreCase(strWiFiSSID)) {
                        strAPssid = strWiFiSSID;
                        netID = cfg.networkId;
                        retryCnt = 0;
                        doConnectNetUseID();
                        return;
                    }
                }
                
                if (retryCnt < MAX_RETRY_CNT) {
                    retryCnt++;
                    tryToAddWiFiNetwork();
                } else {
                    EventBus.getDefault().post(new ConnectAPEvent.ConnectAPStatusEvent(false));
                }
            }
        }
        
        /**
         * The ID from addNetwork is discarded; the following lookup finds the new entry by name.
         */
        private void tryToAddWiFiNetwork() {
            WifiConfiguration wifiConfig = createWifiInfo(strSSID);
            wifiManager.addNetwork(wifiConfig);
            this.connectAPNetwork();
        }

        private void createAndAddAPNetwork() {
            CommonUtil.trackLogDebug("createAndAddAPNetwork");
            
            WifiConfiguration wifiConfig = createWifiInfo(strSSID);

            if (wifiConfig == null) {
                CommonUtil.trackLogDebug("ConnectAPManager wifiConfig is null!");
            } else {
                // Ranks this AP above every saved network.
                wifiConfig.priority = findMaxPriority();
                netID = wifiManager.addNetwork(wifiConfig);
                retryCnt = 0;

                // addNetwork returns -1 on failure; it is retried every 2 seconds, giving at most
                // four attempts in all.
                while (netID == -1 && retryCnt<MAX_RETRY_CNT)
                {
                    retryCnt++;
                    try {
                        Thread.sleep(2000);
                    } catch (Exception ie) {
                        ie.printStackTrace();
                    }
                    netID = wifiManager.addNetwork(wifiConfig);
                }

                CommonUtil.trackLogDebug("ConnectAPManager enableNetwork netID =" + netID);
                if (netID == -1) {
                    EventBus.getDefault().post(new ConnectAPEvent.ConnectAPStatusEvent(false));
                } else {
                    retryCnt = 0;
                    doConnectNetUseID();
                }
            }
        }
    }

    /**
     * Copies the target into the manager's fields when built and, when run, brings Wi-Fi up before
     * scanning.
     */
    class ScanWiFiRunnable implements Runnable
    {
        public ScanWiFiRunnable(String ssid, String password) {
            strSSID = ssid;
            strPassword = password;
            strWiFiSSID = "\"" + strSSID + "\"";
        }

        @Override
        public void run() {
            openWifi();
            // Waits in 100 ms steps while the radio is still enabling, so the scan doesn't start
            // too early; any other state, including disabled, ends the wait.
            while (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
                try {
                    Thread.sleep(100);
                } catch (Exception ie) {
                    ie.printStackTrace();
                }
            }
            scanWiFi();
        }
    }
}
