/*
 * Tracks the scroll position by summing onScrolled deltas into offset and derives pages from it. A
 * fling is replaced by a smooth scroll to the page next to the one where the drag began, and a
 * stop between pages triggers a second smooth scroll to the nearest page; only a stop exactly on a
 * page boundary reports a page change. setUpRecycleView must come before any other call, and
 * updateLayoutManger after swapping layout managers, because both reset the tracked state to the
 * first page.
 */
package com.quavifen.anjigou.widget.channel;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

/**
 * 让 RecyclerView 按页滑动：松手后滑到最近的一页，快速甩动时翻到前/后一页；
 * 停在新的一页时回调 onPageChange。一页的长度是列表去掉内边距后的宽（竖向时为高）。
 */
public class PagingScrollHelper {

    private RecyclerView mRecyclerView;
    private onPageChangeListener mOnPageChangeListener;
    /**
     * Taken from the layout manager's scroll direction; it selects which delta, velocity and size
     * are used.
     */
    private boolean vertical = false;
    /**
     * 已滚过的距离
     */
    private int offset = 0;
    /**
     * 开始拖动时的距离
     */
    private int startOffset = 0;
    private int lastPage = 0;

    /**
     * Returning true consumes the fling, so RecyclerView runs no momentum scroll of its own.
     */
    private final RecyclerView.OnFlingListener mOnFlingListener = new RecyclerView.OnFlingListener() {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            int size = getPageSize();
            if (size <= 0) {
                return false;
            }
            int velocity = vertical ? velocityY : velocityX;
            // Counted from where the drag began, so one fling moves at most one page; e.g. page
            // 1080, start 1080, a fling toward later pages (positive velocity) targets page 2 at
            // 2160.
            int page = Math.round((float) startOffset / size);
            if (velocity > 0) {
                page++;
            } else if (velocity < 0) {
                page--;
            }
            // Only the lower end is clamped here; any upper limit comes from the layout manager's
            // own scroll clamping.
            scrollBy(Math.max(0, page) * size - offset);
            return true;
        }
    };

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // Remembered so a fling during this drag is measured from the page it started on.
                startOffset = offset;
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int size = getPageSize();
                if (size <= 0) {
                    return;
                }
                // e.g. size 1080, offset 1700: 1.57 rounds to 2, so it scrolls by 460 to 2160.
                int page = Math.round((float) offset / size);
                if (page * size != offset) {
                    // 停在两页之间：滑到最近的一页
                    scrollBy(page * size - offset);
                } else if (page != lastPage) {
                    // Reached when IDLE fires again after the snap, with offset on the boundary;
                    // stopping on the same page again reports nothing.
                    lastPage = page;
                    if (mOnPageChangeListener != null) {
                        mOnPageChangeListener.onPageChange(page);
                    }
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // offset is right only if the list was at its start when setup or updateLayoutManger
            // last reset it to 0.
            offset += vertical ? dy : dx;
        }
    };

    public void setUpRecycleView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setOnFlingListener(mOnFlingListener);
        recyclerView.addOnScrollListener(mOnScrollListener);
        updateLayoutManger();
    }

    /**
     * 换了 LayoutManager 后调用：按它的方向分页，从第一页重新算
     */
    public void updateLayoutManger() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            vertical = layoutManager.canScrollVertically();
        }
        offset = 0;
        startOffset = 0;
        lastPage = 0;
    }

    /**
     * 滑到第 page 页（从 0 开始）
     */
    public void scrollToPosition(int page) {
        // Relative to the tracked offset; e.g. page 2 with size 1080 from offset 1080 scrolls by
        // 1080.
        scrollBy(page * getPageSize() - offset);
    }

    private void scrollBy(int distance) {
        if (vertical) {
            mRecyclerView.smoothScrollBy(0, distance);
        } else {
            mRecyclerView.smoothScrollBy(distance, 0);
        }
    }

    /**
     * The list's inner size, matching HorizontalPageLayoutManager's page width; before the first
     * layout it is 0 or less, which the scroll and fling callbacks treat as no paging.
     */
    private int getPageSize() {
        if (vertical) {
            return mRecyclerView.getHeight() - mRecyclerView.getPaddingTop() - mRecyclerView.getPaddingBottom();
        }
        return mRecyclerView.getWidth() - mRecyclerView.getPaddingLeft() - mRecyclerView.getPaddingRight();
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        this.mOnPageChangeListener = listener;
    }

    public interface onPageChangeListener {
        void onPageChange(int index);
    }
}
