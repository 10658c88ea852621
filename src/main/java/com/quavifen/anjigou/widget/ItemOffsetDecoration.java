/*
 * Gives every RecyclerView item equal top, right and bottom spacing, and left spacing only to the
 * first item, so neighbouring items are split by a single gap.
 */
package com.quavifen.anjigou.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public ItemOffsetDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = space;
        outRect.right = space;
        outRect.bottom = space;
        // For example, with space 8, position 0 gets 8 on every side and every later item gets a
        // left of 0.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = space;
        } else {
            outRect.left = 0;
        }
    }
}
