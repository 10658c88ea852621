/*
 * Shows toast messages through one shared Toast that is created on first use and then reused, so a
 * new message replaces the text and duration of the one on screen rather than queuing another.
 * Every public method drops null or empty text before showing anything.
 */
package com.quavifen.anjigou.util;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.quavifen.anjigou.App;

/**
 * 单例使用吐司
 */

public class ToastUtil {

    /**
     * Null until the first non-empty message; after that it lives for the life of the process,
     * bound to the application context.
     */
    private static Toast toast;

    private static Toast initToast(CharSequence text, int duration) {
        if (toast == null) {
            toast = Toast.makeText(App.getAppContext(), text, duration);
            // Gravity is set only when the toast is created, so later calls change just text and
            // duration and the toast stays centered.
            toast.setGravity(Gravity.CENTER,0,0);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        return toast;
    }

    public static void showShort(CharSequence text) {
        if (TextUtils.isEmpty(text)) return;
        initToast(text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(@StringRes int resId) {
        // The string is resolved through the application context, unlike show(Context, int, int),
        // which uses the caller's context.
        CharSequence text = App.getAppContext().getResources().getText(resId);
        if (TextUtils.isEmpty(text)) return;
        initToast(text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text) {
        if (TextUtils.isEmpty(text)) return;
        initToast(text, Toast.LENGTH_LONG).show();
    }

    public static void showLong(@StringRes int resId) {
        CharSequence text = App.getAppContext().getResources().getText(resId);
        if (TextUtils.isEmpty(text)) return;
        initToast(text, Toast.LENGTH_LONG).show();
    }

    public static void show(CharSequence text, int duration) {
        if (TextUtils.isEmpty(text)) return;
        initToast(text, duration).show();
    }

    public static void show(Context context, @StringRes int resId, int duration) {
        CharSequence text = context.getResources().getText(resId);
        if (TextUtils.isEmpty(text)) return;
        initToast(text, duration).show();
    }
}
