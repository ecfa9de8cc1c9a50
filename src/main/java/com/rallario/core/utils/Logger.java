/*
 * Thin wrappers over android.util.Log: d logs under the caller's tag, i under the fixed tag below.
 */
package com.rallario.core.utils;

import android.util.Log;

/**
 * @Descrition 日志工具 over android.util.Log.
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
