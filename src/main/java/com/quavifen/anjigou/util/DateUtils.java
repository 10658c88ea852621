/*
 * Converts second-based timestamp strings into formatted date text in the China locale.
 */
package com.quavifen.anjigou.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 秒级时间戳转成 format 格式的时间文字；时间戳为空时返回空串
     */
    public static String timeStamp2Date(String seconds, String format) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        // Date takes milliseconds, so the seconds are multiplied by 1000; for example "60" becomes
        // 60000 ms. Non-numeric input throws NumberFormatException.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }
}
