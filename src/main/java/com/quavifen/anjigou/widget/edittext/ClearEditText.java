/*
 * An EditText that puts a clear icon in the right compound-drawable slot while it has focus and
 * text, and empties the text when a finger lifts over that icon. init() captures the icon once,
 * after the superclass constructor has run. The focus and text callbacks then toggle the slot, and
 * onTouchEvent hit-tests the right padding band where the icon is drawn.
 */
package com.quavifen.anjigou.widget.edittext;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带清除按钮的输入框：有焦点且有内容时右边显示清除图标，点它清空内容。
 * 图标取布局里的 drawableRight，没有就用系统的清除图标。
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * The icon is kept here because the right slot itself is emptied whenever the icon is hidden.
     */
    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right drawable in left, top, right, bottom order, so a drawableRight
        // given in the layout is reused as the icon.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
            // The fallback icon needs explicit bounds, since setCompoundDrawables draws nothing
            // for a drawable without them. For example, 20px text gives a 24px square.
            int size = (int) (getTextSize() * 1.2f);
            mClearDrawable.setBounds(0, 0, size, size);
        }
        setClearIconVisible(false);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Only the right drawable is swapped; the left, top and bottom ones are kept as they are.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus always hides the icon; gaining focus shows it only if there is text.
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // 父类构造时就会回调这里，那时图标还没取
        if (mClearDrawable != null) {
            // Checking hasFocus means text set from code on an unfocused field never shows the
            // icon.
            setClearIconVisible(hasFocus() && text.length() > 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The icon band lies between the start of the compound area and the right padding
            // edge, because getTotalPaddingRight includes the drawable and its padding while
            // getPaddingRight does not. For example, with width 400, total right padding 60 and
            // padding 10, a touch at x between 340 and 390 hits the icon.
            boolean touchIcon = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (touchIcon) {
                setText("");
            }
        }
        // The event is always passed on to the superclass, whether or not the text was cleared.
        return super.onTouchEvent(event);
    }
}
