/*
 * Launches a system settings screen using only the context held by App, so no activity is needed.
 */
package com.quavifen.anjigou.util.net;

import android.content.Intent;
import android.provider.Settings;

import com.quavifen.anjigou.App;

public class NetWorkUtils {

    /**
     * 打开系统的无线和网络设置
     */
    public static void openWirelessSettings() {
        // NEW_TASK is required here because the start comes from a non-activity context.
        App.getAppContext().startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
