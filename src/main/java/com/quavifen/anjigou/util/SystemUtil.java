/*
 * Reads the installed app's own version code from the package manager, falling back to 0 when the
 * package lookup throws.
 */
package com.quavifen.anjigou.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtil {

    /**
     * 本地安装的版本号
     */
    public static int getAPPLocalVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
