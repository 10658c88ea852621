/*
 * Small static helpers: a null-or-empty check for collections, comma joining of strings, and
 * closing every page through the App singleton, optionally ending the process afterwards.
 */
package com.quavifen.anjigou.util;

import android.app.Activity;
import android.text.TextUtils;

import com.quavifen.anjigou.App;

import java.util.Collection;
import java.util.List;

public class Utils {

    public static boolean isNullOrEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 以逗号连接
     */
    public static String joinWithCommas(List<String> list) {
        // No spaces are added; e.g. [a, b, c] gives a,b,c.
        return TextUtils.join(",", list);
    }

    /**
     * 退出程序：关闭所有页面
     */
    public static void appExit(Activity activity, boolean killProcess) {
        // Pages are finished first, so with killProcess false the process stays alive with no open
        // screens, and with true it is killed only after finishAll returns.
        App.getInstance().finishAll();
        if (killProcess) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
