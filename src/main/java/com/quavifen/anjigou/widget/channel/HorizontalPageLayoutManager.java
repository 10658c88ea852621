/*
 * Computes a fixed frame for every item on each layout pass, placing items on a horizontal strip
 * of equal-width pages, then on each scroll shows only the frames overlapping the window from
 * offsetX one page wide and recycles the rest. Scrolling just moves offsetX within zero and
 * totalWidth minus one page and refills, rebuilding the visible set each time. It also answers,
 * per adapter position, whether an item ends a page, sits in the bottom row or sits in the
 * rightmost column, for the PageDecorationLastJudge interface.
 */
package com.quavifen.anjigou.widget.channel;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向分页的网格：每页 rows 行 columns 列，按页从左到右排，页内先行后列。
 * 每页宽度等于列表可用宽度，配合 PagingScrollHelper 一页一页地滑。
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager implements PageDecorationLastJudge {

    private final int rows;
    private final int columns;
    /**
     * Items per page; e.g. 2 rows by 4 columns gives 8.
     */
    private final int onePageSize;
    /**
     * 已横向滚过的距离
     */
    private int offsetX = 0;
    /**
     * Width of all pages together, set in onLayoutChildren and used to clamp scrolling; 0 until
     * the first layout.
     */
    private int totalWidth = 0;
    /**
     * One rectangle per adapter position, in unscrolled strip coordinates that ignore padding.
     */
    private final List<Rect> itemFrames = new ArrayList<>();

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        this.onePageSize = rows * columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    private int getUsableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getUsableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * 高度不是定值（wrap_content）时，按第一项的高度 × 行数来定列表高度
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // An exact height, or no items to measure, falls back to the default measuring.
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY || state.getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthSpec);
        int itemWidth = (width - getPaddingLeft() - getPaddingRight()) / columns;
        // Measures item 0 at one column's width with unbounded height; every row is sized from
        // this one item.
        View first = recycler.getViewForPosition(0);
        first.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // e.g. item height 120, 2 rows, padding 10 and 10 gives 260; an AT_MOST limit of 200 then
        // cuts it to 200.
        int height = first.getMeasuredHeight() * rows + getPaddingTop() + getPaddingBottom();
        // Fetched only to measure, so it goes straight back to the pool.
        recycler.recycleView(first);
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.AT_MOST) {
            height = Math.min(height, View.MeasureSpec.getSize(heightSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            // Resetting the offset makes a refilled list start at the first page.
            offsetX = 0;
            return;
        }
        // Nothing is laid out during pre-layout, so predictive item animations get no separate
        // layout.
        if (state.isPreLayout()) {
            return;
        }
        int pageWidth = getUsableWidth();
        // Integer division leaves any remainder pixels empty at the right and bottom of each page;
        // e.g. width 1082 and 4 columns gives 270-wide cells.
        int itemWidth = pageWidth / columns;
        int itemHeight = getUsableHeight() / rows;
        // Ceiling division: 9 items at 8 per page gives 2 pages.
        int pageCount = (getItemCount() + onePageSize - 1) / onePageSize;
        itemFrames.clear();
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / onePageSize;
            int indexInPage = i % onePageSize;
            // e.g. 2 by 4 grid, page width 1080: item 10 is page 1, index 2, column 2, so left is
            // 1080 + 540 = 1620 and top is 0.
            int left = page * pageWidth + (indexInPage % columns) * itemWidth;
            int top = (indexInPage / columns) * itemHeight;
            itemFrames.add(new Rect(left, top, left + itemWidth, top + itemHeight));
        }
        totalWidth = pageCount * pageWidth;
        // Keeps the offset inside the new range after items or size change; e.g. 3 pages of 1080
        // allow 0 to 2160.
        offsetX = Math.max(0, Math.min(offsetX, totalWidth - pageWidth));
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamped the same way; the returned distance is what actually moved, and returning less
        // than dx tells RecyclerView an edge was reached.
        int newOffset = Math.max(0, Math.min(offsetX + dx, totalWidth - getUsableWidth()));
        int scrolled = newOffset - offsetX;
        offsetX = newOffset;
        fill(recycler);
        return scrolled;
    }

    /**
     * 摆出当前可见范围内的项，看不见的回收
     */
    private void fill(RecyclerView.Recycler recycler) {
        // Every attached view is scrapped, then visible ones are re-added, so each call rebuilds
        // the whole visible set.
        detachAndScrapAttachedViews(recycler);
        Rect visible = new Rect(offsetX, 0, offsetX + getUsableWidth(), getUsableHeight());
        for (int i = 0; i < itemFrames.size(); i++) {
            Rect frame = itemFrames.get(i);
            // intersects excludes frames that only touch the window edge; e.g. at offset 1080 a
            // frame ending at 1080 is skipped.
            if (!Rect.intersects(visible, frame)) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            // 每项撑满自己的格子
            Rect insets = new Rect();
            calculateItemDecorationsForChild(view, insets);
            view.measure(View.MeasureSpec.makeMeasureSpec(frame.width() - insets.left - insets.right, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(frame.height() - insets.top - insets.bottom, View.MeasureSpec.EXACTLY));
            // Frames shift left by offsetX and move inside the padding; e.g. at offsetX 1080 item
            // 10's left becomes 1620 - 1080 = 540 plus the left padding.
            layoutDecorated(view,
                    frame.left - offsetX + getPaddingLeft(),
                    frame.top + getPaddingTop(),
                    frame.right - offsetX + getPaddingLeft(),
                    frame.bottom + getPaddingTop());
        }
        // Scraps not reused above are now off screen; a copy is iterated because recycling removes
        // entries from the scrap list.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public boolean isPageLast(int position) {
        // True for the last item of each full page; e.g. with 8 per page, positions 7 and 15. The
        // last item of a partly filled final page is not flagged.
        return (position + 1) % onePageSize == 0;
    }

    @Override
    public boolean isLastColumn(int position) {
        // True when the item sits in the bottom row of its page; e.g. 2 rows by 4 columns:
        // position 5 gives row 1, true, and position 3 gives row 0, false.
        return (position % onePageSize) / columns == rows - 1;
    }

    @Override
    public boolean isLastRow(int position) {
        // True when the item sits in the rightmost column of its page; e.g. with 4 columns,
        // positions 3, 7 and 11.
        return (position % onePageSize) % columns == columns - 1;
    }
}
