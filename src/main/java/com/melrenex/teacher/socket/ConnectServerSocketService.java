/*
 * Android service that runs the command socket to the box on its own thread and turns bus events
 * into socket actions. Each start command registers the service with the event bus and starts a
 * new ConnectSocket. Later events send a line, send the close message or close the socket. Both
 * close events also stop the service, and its onDestroy unregisters it from the bus.
 */
package com.melrenex.teacher.socket;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;

public class ConnectServerSocketService extends Service {

    private ConnectSocket connectThread;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregisterEventBus(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CommonUtil.trackLogDebug("ConnectServerSocketService onStartCommand");
        // Registers on the first start command; unregistering happens when the service is destroyed.
        EventBusUtil.registerEventBus(this);
        try {
            connectThread = new ConnectSocket();
            connectThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the process is killed, Android restarts the service and hands it the last intent
        // again, so the connection is started anew.
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public boolean stopService(Intent name) {
        EventBusUtil.unregisterEventBus(this);
        return super.stopService(name);
    }

    @Subscribe
    public void onSendCloseMsgEvent(SocketEvents.CloseMsgEvent event) {
        // Sends the close message but leaves the socket open; the socket is closed by a separate
        // close event.
        connectThread.sendCloseMsg();
    }

    @Subscribe
    public void onCloseSocketEvent(SocketEvents.CloseSocektEvent event) {
        if (BoxConnection.statusSocket) {
            connectThread.closeSocket();
        }

        this.stopSelf();
    }

    @Subscribe
    public void onRecvCloseSocketEvent(SocketEvents.RecvCloseMsgEvent event) {
        if (BoxConnection.statusSocket) {
            connectThread.closeSocket();
        }

        this.stopSelf();
    }

    @Subscribe
    public void onSendMsgSocketEvent(SocketEvents.SendMsgEvent event) {
        if (BoxConnection.statusSocket) {
            connectThread.sendMsg(event.getMsg());
        }
    }
}
