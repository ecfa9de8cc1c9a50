/*
 * Each call opens the named preferences file afresh and reads or writes one typed value; the
 * overloads differ only in type, picked by the value or default passed.
 */
package com.rallario.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @Descrition SharedPreferences工具: values are read and written by preferences file name and key.
 */
public class SharedPrefsUtil {

    private static SharedPreferences getPrefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putValue(Context context, String name, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        getPrefs(context, name).edit().putString(key, value).apply();
    }

    public static void putValue(Context context, String name, String key, boolean value) {
        getPrefs(context, name).edit().putBoolean(key, value).apply();
    }

    public static void putValue(Context context, String name, String key, int value) {
        getPrefs(context, name).edit().putInt(key, value).apply();
    }

    public static String getValue(Context context, String name, String key, String defValue) {
        // The default comes back when the key is absent.
        return getPrefs(context, name).getString(key, defValue);
    }

    public static boolean getValue(Context context, String name, String key, boolean defValue) {
        return getPrefs(context, name).getBoolean(key, defValue);
    }

    public static int getValue(Context context, String name, String key, int defValue) {
        return getPrefs(context, name).getInt(key, defValue);
    }
}
