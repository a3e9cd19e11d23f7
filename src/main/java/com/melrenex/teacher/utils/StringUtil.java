package com.melrenex.teacher.utils;

import android.text.Html;

import com.melrenex.teacher.MainApplication;

/**
 * String resources by id, filled with their format arguments.
 */
public class StringUtil {
    public static String CpStrGet(int resId) {
        return MainApplication.getInstance().getString(resId);
    }

    public static CharSequence CpStrHtmlColor(int resId) {
        return CpStrHtmlColor(CpStrGet(resId));
    }

    public static CharSequence CpStrHtmlColor(String html) {
        return Html.fromHtml(html);
    }

    public static String CpStrIntPara(int resId, int value) {
        return MainApplication.getInstance().getString(resId, value);
    }

    public static String CpStrInt2Para(int resId, int value1, int value2) {
        return MainApplication.getInstance().getString(resId, value1, value2);
    }

    public static String CpStrStrPara(int resId, String value) {
        return MainApplication.getInstance().getString(resId, value);
    }

    public static String CpStrStr2Para(int resId, String value1, String value2) {
        return MainApplication.getInstance().getString(resId, value1, value2);
    }

    /**
     * A scanned code may be wrapped in a download link: the text after its '?' is the code.
     */
    public static String parseStringContainDLUrl(String str) {
        if (str.startsWith("http") && str.contains("?")) {
            return str.substring(str.indexOf('?') + 1);
        }
        return str;
    }

    /**
     * Milliseconds as m:ss, or h:mm:ss from an hour on.
     */
    public static String stringFormatTime(long millis) {
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }
}
