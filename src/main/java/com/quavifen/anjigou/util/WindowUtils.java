/*
 * Shows and removes a full-width banner pinned to the top of the screen, inflated from
 * R.layout.layout_not_net, whose text view opens the wireless settings through NetWorkUtils when
 * tapped. showPopupWindow and hidePopupWindow share the static window manager, view and isShown
 * flag, so a second show is ignored while the banner is up and a hide does nothing unless a show
 * has run first.
 */
package com.quavifen.anjigou.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.util.net.NetWorkUtils;

public class WindowUtils {

    private static Context mContext;
    private static WindowManager mWindowManager;
    private static View mView;

    /**
     * Set to true before addView and back to false only after removeView; it keeps a second view
     * from being added and an unattached one from being removed.
     */
    public static Boolean isShown = false;

    public static void showPopupWindow(Context context) {
        if (isShown) {
            LogUtils.logd("return cause already shown");
            return;
        }
        isShown = true;
        LogUtils.logd("showPopupWindow");
        // Only the application context is kept in the static field; the view itself is still
        // inflated from the caller's context.
        mContext = context.getApplicationContext();
        mWindowManager = (WindowManager) mContext.getSystemService(Context.
                WINDOW_SERVICE);

        mView = setUpView(context);


        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();


        // A system alert window is drawn above other apps' windows; NOT_TOUCH_MODAL together with
        // NOT_FOCUSABLE lets touches outside the banner, and key input, go to the windows beneath
        // it.
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;
        mWindowManager.addView(mView, params);
        LogUtils.logd("add view");


    }

    public static void hidePopupWindow() {
        LogUtils.logd("hide " + isShown + ", " + mView);
        if (isShown && null != mView) {
            LogUtils.logd("hidePopupWindow");
            mWindowManager.removeView(mView);
            isShown = false;
        }
    }


    private static View setUpView(final Context context) {
        LogUtils.logd("setUp view");
        // Inflated with a null parent, so only the layout params passed to addView decide its
        // size.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_not_net, null);
        TextView btn = view.findViewById(R.id.tv);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.logd("ok on click");
                NetWorkUtils.openWirelessSettings();
            }
        });

        return view;
    }
}
