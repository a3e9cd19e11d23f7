/*
 * Parses a scanned QR string of the form classid=<value> and leaves the class id in the shared
 * static ClassIdInQrcode, which is reset to -1 at every call.
 */
package com.melrenex.teacher.utils;

public class JoinClass {
    public static final String PRE_CLASS_QRCODE = "classid";
    public static int ClassIdInQrcode = -1;
    public static int HEADER_LEN = 32;

    public static boolean parseScanString(String strScan){
        boolean parseSucc = false;
        ClassIdInQrcode = -1;

        String realScanStr = StringUtil.parseStringContainDLUrl(strScan);
        String[] scanStrs = realScanStr.split("=");

        if (scanStrs.length == 2 && scanStrs[0].equals(PRE_CLASS_QRCODE)){
            parseSucc = true;
            try {
                // 超过头部长度时,头部之后的部分才是班级id
                if (scanStrs[1].length() > HEADER_LEN){
                    ClassIdInQrcode = Integer.valueOf(scanStrs[1].substring(HEADER_LEN));
                } else {
                    ClassIdInQrcode = Integer.valueOf(scanStrs[1]);
                }

            } catch (Exception e){
                e.printStackTrace();
                parseSucc = false;
            }
        }

        return parseSucc;
    }
}
