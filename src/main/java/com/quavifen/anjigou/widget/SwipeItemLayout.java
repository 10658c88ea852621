/*
 * Lays the content over the full width and places the menu children past its right edge, then
 * reveals them by scrolling the whole view: scrollX 0 is closed and scrollX equal to the menu
 * width is fully open. Finger drags call scrollByClamped directly, while open and close animate
 * through a Scroller that computeScroll advances frame by frame. The nested listener, attached to
 * the RecyclerView, decides per gesture whether to drag a row, to close the opened row, or to let
 * the touch through, and remembers at most one opened row.
 */
package com.quavifen.anjigou.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 侧滑菜单的列表项：第一个子 View 是内容，其余子 View 依次排在它右边作为按钮（如"删除"），
 * 向左滑把按钮露出来。滑动由列表上的 {@link OnSwipeItemTouchListener} 处理。
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * Animates scrollX for open and close; any direct drag or detach aborts it first so the two
     * never move the view at once.
     */
    private final Scroller mScroller;
    /**
     * 右侧按钮的总宽度，也就是最多能向左滑开的距离
     */
    private int mMenuWidth;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Requires at least one child: the content alone decides the row's width and height.
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = content.getMeasuredHeight();
        // Menu children are forced to the content's height so buttons fill the row vertically;
        // their width comes from their own layout width against the parent spec, with no padding
        // subtracted.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            int menuWidthSpec = getChildMeasureSpec(widthMeasureSpec, 0, menu.getLayoutParams().width);
            menu.measure(menuWidthSpec, menuHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        getChildAt(0).layout(0, 0, width, height);
        // Menus are laid out left to right from x = width, just outside the visible area; e.g.
        // width 1080 with menus 200 and 150 gives lefts 1080 and 1280 and a menu width of 350.
        int left = width;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // GONE menus take no room, so hiding a button shortens how far the row opens.
            if (menu.getVisibility() == GONE) {
                continue;
            }
            menu.layout(left, 0, left + menu.getMeasuredWidth(), height);
            left += menu.getMeasuredWidth();
        }
        // Recomputed on every layout, so it is 0 until the first layout pass and a row cannot open
        // before then.
        mMenuWidth = left - width;
    }

    public int getMenuWidth() {
        return mMenuWidth;
    }

    public boolean isOpen() {
        // Any partial slide counts as open, not only a fully opened row.
        return getScrollX() > 0;
    }

    /**
     * 跟手滑动 dx（正数向左），限制在 0 到按钮总宽之间
     */
    void scrollByClamped(int dx) {
        mScroller.abortAnimation();
        // Clamped to 0..menu width; e.g. menu 350, scrollX 300: dx 100 gives 400, cut to 350; dx
        // -400 gives -100, cut to 0.
        int x = Math.max(0, Math.min(mMenuWidth, getScrollX() + dx));
        scrollTo(x, 0);
    }

    public void open() {
        smoothScrollTo(mMenuWidth);
    }

    public void close() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        mScroller.abortAnimation();
        // Starts from the current position, so a half-open row animates only the remaining
        // distance, always over 200 ms.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        // The redraw calls computeScroll, which moves the view one step and requests the next
        // frame.
        invalidate();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation has ended, which stops the redraw
        // loop.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // 被列表回收时收起，复用时不会带着打开的状态
        mScroller.abortAnimation();
        // Jumps to 0 instead of animating, because a detached view is not drawn and computeScroll
        // would not run.
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    /**
     * 加在 RecyclerView 上：横向拖动 SwipeItemLayout 的行时滑开/收起按钮；
     * 有一行开着时，点别处先把它收起（这次点击不往下传），点它的按钮则照常点击并随后收起。
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * Distance a finger must move before a gesture is classed as horizontal or vertical.
         */
        private final int mTouchSlop;
        /**
         * Release speed in pixels per second above which the fling direction, not the position,
         * decides open or close.
         */
        private final int mMinFlingVelocity;
        /**
         * The row left open by this listener, or null; opening one row always replaces the
         * previous value.
         */
        private SwipeItemLayout mOpened;
        /**
         * The swipe row under the finger at the down event, or null when the touch started
         * elsewhere.
         */
        private SwipeItemLayout mTouched;
        private VelocityTracker mVelocityTracker;
        private float mDownX;
        private float mDownY;
        private float mLastX;
        /**
         * mSwiping means this gesture drags mTouched; mSwallow means it is consumed to close the
         * opened row; mIgnore means it turned vertical first and is left to the list.
         */
        private boolean mSwiping;
        private boolean mSwallow;
        private boolean mIgnore;

        public OnSwipeItemTouchListener(Context context) {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            mTouchSlop = configuration.getScaledTouchSlop();
            mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            float x = e.getX();
            float y = e.getY();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // All flags reset on every down, so each gesture is classed from scratch.
                    mSwiping = false;
                    mSwallow = false;
                    mIgnore = false;
                    mDownX = x;
                    mDownY = y;
                    mLastX = x;
                    // Only a direct child that is itself a SwipeItemLayout counts; a swipe row
                    // wrapped in another view is not found.
                    View child = rv.findChildViewUnder(x, y);
                    mTouched = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // Obtained on the first down and cleared on each later one, so velocity covers
                    // only the current gesture.
                    if (mVelocityTracker == null) {
                        mVelocityTracker = VelocityTracker.obtain();
                    }
                    mVelocityTracker.clear();
                    mVelocityTracker.addMovement(e);
                    if (mOpened != null && !mOpened.isOpen()) {
                        // 开着的那行已被回收（回收时收起）
                        mOpened = null;
                    }
                    // Swallowing at the down makes the list intercept at once, so children never
                    // see this tap. The content/button boundary is the row's right edge minus its
                    // menu width; e.g. right 1080, menu 350: a touch at x 600 on the open row hits
                    // the content and is swallowed, one at x 900 hits a button and passes through.
                    if (mOpened != null && mOpened != mTouched) {
                        // 点了别的地方：收起开着的那行
                        mOpened.close();
                        mOpened = null;
                        mSwallow = true;
                    } else if (mOpened != null && x < mOpened.getRight() - mOpened.getMenuWidth()) {
                        // 点了开着那行的内容部分：收起
                        mSwallow = true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    mVelocityTracker.addMovement(e);
                    // Classed once per gesture: the first axis to pass the slop wins, and a
                    // vertical gesture is left to the list to scroll.
                    if (mTouched != null && !mSwiping && !mIgnore) {
                        float dx = Math.abs(x - mDownX);
                        float dy = Math.abs(y - mDownY);
                        // e.g. slop 24: dx 30, dy 10 starts a swipe; dx 10, dy 30 marks the
                        // gesture ignored; dx 30, dy 40 is also ignored.
                        if (dx > mTouchSlop && dx > dy) {
                            mSwiping = true;
                            // Restarting from here keeps the row from jumping by the slop distance
                            // on the first drag step.
                            mLastX = x;
                            // Stops an outer scrolling parent from taking over the horizontal
                            // drag.
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                        } else if (dy > mTouchSlop) {
                            mIgnore = true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Reached only when nothing intercepted, which for the open row means a tap on
                    // its buttons; intercept returns false, so the button still receives its up
                    // and click while the row closes.
                    if (mOpened != null && mOpened == mTouched) {
                        // 点了开着那行的按钮：按钮照常收到点击，随后收起
                        mOpened.close();
                        mOpened = null;
                    }
                    break;
                default:
                    break;
            }
            // Returning true once makes RecyclerView send the rest of the gesture to onTouchEvent
            // below.
            return mSwiping || mSwallow;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            float x = e.getX();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    mVelocityTracker.addMovement(e);
                    // Only possible when the down hit the open row's content; the slop is measured
                    // from the down point, not from the last move.
                    if (mSwallow && mOpened != null && mOpened == mTouched && Math.abs(x - mDownX) > mTouchSlop) {
                        // 按住开着那行的内容横向拖：改为跟手滑动
                        mSwallow = false;
                        mSwiping = true;
                        mLastX = x;
                    }
                    if (mSwiping) {
                        // mLastX - x is positive when the finger moves left, which opens the row
                        // further; e.g. moving from 500 to 480 scrolls by 20.
                        mTouched.scrollByClamped((int) (mLastX - x));
                        mLastX = x;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mSwiping) {
                        mVelocityTracker.addMovement(e);
                        // Units of 1000 give pixels per second, the same unit as the fling
                        // threshold.
                        mVelocityTracker.computeCurrentVelocity(1000);
                        float xVelocity = mVelocityTracker.getXVelocity();
                        boolean open;
                        // A fast leftward fling opens, a fast rightward one closes, whatever the
                        // current position.
                        if (xVelocity < -mMinFlingVelocity) {
                            open = true;
                        } else if (xVelocity > mMinFlingVelocity) {
                            open = false;
                        } else {
                            // Integer division: with a menu of 350, scrollX 176 opens while 175
                            // closes.
                            open = mTouched.getScrollX() > mTouched.getMenuWidth() / 2;
                        }
                        if (open) {
                            mTouched.open();
                            mOpened = mTouched;
                        } else {
                            mTouched.close();
                            mOpened = null;
                        }
                    } else if (mSwallow && mOpened != null) {
                        // mOpened is still set only when the tap hit the open row's content, since
                        // taps elsewhere cleared it at the down; CANCEL closes it the same way.
                        mOpened.close();
                        mOpened = null;
                    }
                    // mIgnore stays as it is until the next down resets it.
                    mSwiping = false;
                    mSwallow = false;
                    break;
                default:
                    break;
            }
        }

        /**
         * Left empty, so a child's request to stop interception does not reset any gesture state
         * here.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
