/*
 * A grid layout manager whose vertical scrolling can be switched off at run time; the flag is read
 * whenever RecyclerView asks whether it may scroll vertically.
 */
package com.quavifen.anjigou.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 可以关掉竖向滑动的 GridLayoutManager，嵌在外层列表里时用
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    private boolean isScrollEnabled = true;

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both must hold, so enabling the flag never makes a horizontal grid scroll vertically.
        return isScrollEnabled && super.canScrollVertically();
    }
}
