/*
 * A RecyclerView layout manager that places items left to right and wraps to a new row when the
 * next item would pass the right padding edge. Every layout pass scraps all views and lays out
 * every item again from position 0. There is no scrolling and no recycling of rows that are off
 * screen.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行的布局：各项按自身宽度从左往右排，一行放不下就换到下一行（规格选项用）。
 * 不滚动，高度由所有行撑开（调用方开了 setAutoMeasureEnabled）。
 */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // This is the right limit of the content area; x and y track the top-left corner for the
        // next item.
        int right = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            // The x > left check keeps an item wider than a whole row on a row of its own, instead
            // of wrapping again and again onto empty rows. For example, with right 300, x 250 and
            // width 80, 330 > 300, so the item starts the next row at y + lineHeight.
            if (x + width > right && x > getPaddingLeft()) {
                // 换行
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(view, x, y, x + width, y + height);
            x += width;
            // The row height is the tallest item so far, margins included, so the next row clears
            // all of them.
            lineHeight = Math.max(lineHeight, height);
        }
    }
}
