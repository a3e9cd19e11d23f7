/*
 * Keys and typed get and set for the private preferences file lebao_teacher; every instance wraps
 * the same file, so values written through one are seen by all. Writes use apply, which updates
 * memory at once and saves to disk in the background, so a read right after a set already sees the
 * new value.
 */
package com.melrenex.teacher.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrenex.teacher.MainApplication;

/**
 * The app's settings in one SharedPreferences file.
 */
public class SPUtil {
    public static final String HAS_LOGIN = "HAS_LOGIN";
    public static final String USER_TOKEN = "USER_TOKEN";
    public static final String SHOW_GUIDE = "SHOW_GUIDE";
    public static final String ADD_CLASS_JF = "ADD_CLASS_JF";
    public static final String CLASS_ADD_HINT = "CLASS_ADD_HINT";
    public static final String CLASS_WORK_HINT = "CLASS_WORK_HINT";
    public static final String CURRICULUM_START = "CURRICULUM_START";
    public static final String CURRICULUM_END = "CURRICULUM_END";
    public static final String CURRICULUM_VERSION = "CURRICULUM_VERSION";

    private final SharedPreferences sp;

    private SPUtil(Context context) {
        sp = context.getSharedPreferences("lebao_teacher", Context.MODE_PRIVATE);
    }

    /**
     * Android keeps one SharedPreferences object per file, so every instance shares it.
     */
    public static SPUtil getInstance() {
        return new SPUtil(MainApplication.getInstance());
    }

    /**
     * The key under which the curriculum MD5 of one box class type is kept.
     */
    public String getCurriculumType(String boxClassType) {
        // Example: box class type "A1" gives the key CURRICULUM_TYPE_A1, which callers then pass
        // to setValue or getValue.
        return "CURRICULUM_TYPE_" + boxClassType;
    }

    public void setValue(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void setValue(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void setValue(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public boolean getValue(String key, boolean defValue) {
        // Reading a key stored with another type, such as getValue(key, 0) on a boolean, throws
        // ClassCastException, so each key must keep one type.
        return sp.getBoolean(key, defValue);
    }

    public String getValue(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getValue(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
