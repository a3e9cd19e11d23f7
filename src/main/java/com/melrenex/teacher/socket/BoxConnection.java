/*
 * Holds the box connection settings and status flags as static fields shared by the socket
 * threads, the service and the event helpers. parseScanString fills the settings from a scanned
 * string. The socket threads read AP_IP, AP_PORT and COURSE_PORT when they connect, and the
 * service and ConnectSocket set and test statusSocket.
 */
package com.melrenex.teacher.socket;

import android.text.TextUtils;

import com.melrenex.teacher.utils.CourseUtil;
import com.melrenex.teacher.utils.StringUtil;

public class BoxConnection {
    public static int boxId = 0;

    public static String AP_SSID;
    public static String AP_PWD;
    public static String AP_IP = "192.168.43.1";
    public static String AP_MAC;
    public static int AP_PORT = 12332;
    /**
     * The course transfer uses the port just above the command port, and parseScanString
     * recomputes it whenever it sets AP_PORT.
     */
    public static int COURSE_PORT = AP_PORT + 1;
    public static String AP_CLASS_TYPE;

    public static final int SCAN_STR_LEN = 6;

    public static boolean statusConnectedBox = false;
    public static boolean statusSocket = false;

    /**
     * AP_IP:PORT:SSID:PWD:MAC:classType
     */
    public static boolean parseScanString(String strScan) {
        boolean bRet = false;
        strScan = StringUtil.parseStringContainDLUrl(strScan);
        String[] scanStrs = strScan.split(SocketProtocol.SPLIT_STR);
        // Exactly six ':'-separated fields are needed, in the order
        // ip:port:ssid:pwd:mac:classType, so a field that itself contains ':' makes the count
        // wrong and nothing is stored.
        if (scanStrs == null || scanStrs.length != SCAN_STR_LEN) {
            return bRet;
        }

        try {
            AP_IP = scanStrs[0];
            AP_PORT = Integer.valueOf(scanStrs[1]);
            COURSE_PORT = AP_PORT + 1;
            AP_SSID = scanStrs[2];
            AP_PWD = scanStrs[3];
            AP_MAC = scanStrs[4];
            AP_CLASS_TYPE = scanStrs[5];
            // A scan ending in an empty field or ":0" stores class type "2".
            if (TextUtils.isEmpty(AP_CLASS_TYPE) || AP_CLASS_TYPE.equalsIgnoreCase("0")) {
                AP_CLASS_TYPE = "2";
            }

            CourseUtil.setDefaultFolder();
            bRet = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bRet;
    }
}
