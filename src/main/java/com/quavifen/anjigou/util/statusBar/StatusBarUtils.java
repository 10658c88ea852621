/*
 * Reads the platform's status bar height resource and uses it to push a top view's content down by
 * that height, enlarging fixed-height views so their content area keeps its size.
 */
package com.quavifen.anjigou.util.statusBar;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

public class StatusBarUtils {

    /**
     * 状态栏高度（px）
     */
    public static int getStatusBarHeight(Context context) {
        // Looked up by name in the android package; when no such resource exists the id is 0 and
        // the height returned is 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 给顶部的 view 让出状态栏的位置：上边距加上状态栏高度，高度固定的 view 同时加高
     */
    public static void setPaddingSmart(Context context, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = getStatusBarHeight(context);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // wrap_content and match_parent are negative constants, so only an explicit pixel
            // height grows; e.g. 48px with a 24px bar becomes 72px.
            if (lp != null && lp.height > 0) {
                lp.height += statusBarHeight;
            }
            // Each call adds the height again, so calling it twice on the same view pushes the
            // content down twice.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}
