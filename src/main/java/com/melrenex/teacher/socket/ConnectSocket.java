/*
 * Thread that keeps the line-based command connection to the box. run connects to AP_IP:AP_PORT,
 * posts whether that worked, then reads lines and hands each to SocketProtocol.parseReceiveMsg. A
 * read timeout, or any other failure while the socket is still meant to be open, posts a reconnect
 * event instead. sendMsg and closeSocket are called from the service on other threads, and the
 * volatile isNotClosed flag tells the reader loop and the error handler that a close was asked
 * for.
 */
package com.melrenex.teacher.socket;

import com.melrenex.teacher.MainApplication;
import com.melrenex.teacher.ap.ConnectAPManager;
import com.melrenex.teacher.utils.CommonUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.SocketTimeoutException;

import org.greenrobot.eventbus.EventBus;

public class ConnectSocket extends Thread {
    Socket socket;
    BufferedReader in;
    PrintWriter out;

    private String content = "";
    private volatile boolean isNotClosed = true;

    public ConnectSocket() {
        CommonUtil.trackLogDebug("ConnectServerSocketService ConnectSocket");
    }

    @Override
    public void run() {
        try {
            try {
                socket = new Socket(BoxConnection.AP_IP, BoxConnection.AP_PORT);
            } catch (IOException unreachable) {
                socket = null;  // the box is not there: reported as a failed connection, no reconnect
            }
            if (socket == null) {
                CommonUtil.trackLogDebug("create socket fail");
                EventBus.getDefault().post(new SocketEvents.CreateSocekResultEvent(false));
            } else {
                socket.setKeepAlive(true);
                // A read that waits 10 seconds with no line throws SocketTimeoutException, which
                // ends the thread and posts a reconnect. The connection therefore stays up only
                // while the box sends a line at least that often.
                socket.setSoTimeout(10 * 1000);

                // The flag is set before the result event so that listeners already see the socket
                // as usable.
                BoxConnection.statusSocket = true;
                EventBus.getDefault().post(new SocketEvents.CreateSocekResultEvent(true));

                CommonUtil.trackLogDebug("socket = " + socket);
                in = new BufferedReader(new InputStreamReader(socket.getInputStream(), SocketEvents.TYPE_SOCKET_MSG_CODE));
                out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), SocketEvents.TYPE_SOCKET_MSG_CODE)), true);

                while (isNotClosed) {
                    if (!socket.isClosed() && socket.isConnected() && !socket.isInputShutdown()) {
                        // At end of stream readLine returns null: the box closed its side, which
                        // is handled like a broken connection.
                        if ((content = in.readLine()) != null) {
                            // The newline that readLine removed is put back, and parseReceiveMsg
                            // strips it again before splitting.
                            content += "\n";
                            SocketProtocol.parseReceiveMsg(content);
                        } else {
                            throw new EOFException();
                        }
                    }
                }
            }
        } catch (SocketTimeoutException e) {
            // Unlike the general case, a timeout posts the reconnect even after a close was asked
            // for.
            CommonUtil.trackLogDebug("SocketTimeoutException");
            EventBus.getDefault().post(new SocketEvents.ReconnectSocekEvent());
            e.printStackTrace();
        } catch (Exception e) {
            CommonUtil.trackLogDebug("Exception");
            // A socket the app closed itself is not connected again.
            if (isNotClosed) EventBus.getDefault().post(new SocketEvents.ReconnectSocekEvent());
            e.printStackTrace();
        }
    }

    public void sendMsg(String strMsg) {
        // Until run has connected, socket is null and the message is dropped without notice.
        if (socket == null || !socket.isConnected() || socket.isOutputShutdown()) {
            return;
        }

        out.println(strMsg);
        out.flush();
    }

    public void closeSocket() {
        if (socket == null || !socket.isConnected()) {
            return;
        }
        isNotClosed = false;  // the reader loop ends with the socket

        try {
            out.close();
            in.close();
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        BoxConnection.statusSocket = false;
    }

    public void sendCloseMsg() {
        // Clearing the flag first means that when the box then drops the link, the read failure
        // that follows posts no reconnect.
        isNotClosed = false;
        // The line sent is SOCKET_CLOSE, the ':' separator and this device's IP address as
        // ConnectAPManager reports it.
        String strCloseSocket = SocketProtocol.SOCKET_CLOSE + SocketProtocol.SPLIT_STR
                + new ConnectAPManager(MainApplication.getInstance()).GetIPAddress();
        sendMsg(strCloseSocket);
    }
}
