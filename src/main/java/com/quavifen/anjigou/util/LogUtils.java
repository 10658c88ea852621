/*
 * Thin wrapper over android.util.Log that writes debug and info messages under one fixed tag.
 */
package com.quavifen.anjigou.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "anjigou";

    public static void logd(String msg) {
        Log.d(TAG, msg);
    }

    public static void logi(String msg) {
        Log.i(TAG, msg);
    }
}
