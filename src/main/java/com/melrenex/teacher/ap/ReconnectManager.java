/*
 * Returns the device to the Wi-Fi network recorded in CommonData, or switches Wi-Fi off when no
 * network is recorded (index -1). CloseWifi disconnects and, when an index exists, starts a thread
 * that waits a second and enables that network; getWifiConnectStatus then polls for a connection
 * and re-enables the network if the device joined a different one. Each wait that ends, whether by
 * success, timeout or error, posts a ReConnectStatusEvent on EventBus, whether or not the recorded
 * network came back.
 */
package com.melrenex.teacher.ap;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

/**********************************************************************************
 *
 *      THE APPLICATION MODULE IS USED TO RE-CONNECT HOME LINE MANAGER
 *
 **********************************************************************************/
public class ReconnectManager {

    public static final String TAG = ReconnectManager.class.getSimpleName();

    WifiManager wifiManager;

    private Context context;
    /**
     * With 100 ms polls, 200 polls give about 20 seconds per wait.
     */
    private final int MAX_WAIT_CNT = 200;

    /**
     * connect Home line
     */
    public ReconnectManager(Context context) {
        CommonUtil.trackLogDebug("ReconnectManager");
        this.context = context;
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Returns true when nothing further happens, because Wi-Fi was already off or no network is
     * recorded and it is switched off; returns false when a reconnect runs in the background and
     * its result arrives as an event.
     */
    public boolean CloseWifi()
    {
        boolean bOriginal = true;
        if (wifiManager.isWifiEnabled()) {
            wifiManager.disconnect();

            if (CommonData.WiFi_NetWork_Idx == -1)
            {
                wifiManager.setWifiEnabled(false);
            }
            else
            {
                Thread t = new Thread(new ReconnectRunnable());
                t.start();
                bOriginal = false;
            }
        }
        return bOriginal;
    }

    private void reconnectOriWifi()
    {
        // Passing true disables the other saved networks so the device joins the recorded one.
        boolean bEnable = wifiManager.enableNetwork(CommonData.WiFi_NetWork_Idx, true);
        CommonUtil.trackLogDebug("ReconnectManager enableNetwork status enable =" + bEnable);
        boolean bDisc = wifiManager.reconnect();
        CommonUtil.trackLogDebug("ReconnectManager enableNetwork connected =" + bDisc);
        getWifiConnectStatus(context);
    }

    public void getWifiConnectStatus(Context context)
    {
        try
        {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(cm == null) {
                CommonUtil.trackLogDebug("ReconnectManager ConnectivityManager cm = null");
                EventBus.getDefault().post(new ConnectAPEvent.ReConnectStatusEvent());
                return;
            } else {
                NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                // When Wi-Fi is already CONNECTED at the first check, the name and ID are not
                // compared and the event is posted at once.
                if(wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED) {
                    CommonUtil.trackLogDebug("ReconnectManager WIFI connected");
                } else {
                    CommonUtil.trackLogDebug("ReconnectManager No WIFI connected");
                    // Polls every 100 ms until Wi-Fi reports CONNECTED, for at most MAX_WAIT_CNT
                    // polls; then the event is posted without the original network.
                    int waitCnt = 0;
                    while (wifiInfo == null || wifiInfo.getState() != NetworkInfo.State.CONNECTED) {
                        if (++waitCnt > MAX_WAIT_CNT) {
                            EventBus.getDefault().post(new ConnectAPEvent.ReConnectStatusEvent());
                            return;
                        }
                        wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                        Thread.sleep(100);
                    }
                    CommonUtil.trackLogDebug("ReconnectManager WIFI connected");

                    WifiInfo curWifi = NetworkUtils.getCurWifiInfo(context);
                    CommonUtil.trackLogDebug("ConnectAPManager WIFI connected id = " + curWifi.getSSID() + ":" + curWifi.getNetworkId());
                    // The recorded SSID is compared ignoring case, together with the recorded ID;
                    // any mismatch enables the recorded network again and starts a new wait of up
                    // to MAX_WAIT_CNT polls.
                    if (!curWifi.getSSID().equalsIgnoreCase(CommonData.WiFi_NetWork_SSID) ||
                            curWifi.getNetworkId() != CommonData.WiFi_NetWork_Idx)
                    {
                        this.reconnectOriWifi();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // Errors, including an interrupted sleep, are printed and still end in the event
            // below.
            e.printStackTrace();
        }

        EventBus.getDefault().post(new ConnectAPEvent.ReConnectStatusEvent());
    }

    class ReconnectRunnable implements Runnable
    {
        public ReconnectRunnable() {}

        @Override
        public void run() {
            try {
                // Pauses one second after the disconnect in CloseWifi before re-enabling.
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }

            reconnectOriWifi();
        }
    }
}
