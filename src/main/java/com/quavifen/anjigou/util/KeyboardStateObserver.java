/*
 * Detects the soft keyboard by measuring the window's visible frame on every global layout pass of
 * the activity's decor view. It reports only changes between shown and hidden to one optional
 * listener. The layout listener is added in the constructor and never removed, so the observer
 * stays attached as long as the decor view lives.
 */
package com.quavifen.anjigou.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘弹出/收起：窗口可见区域比根布局矮了超过四分之一就当作键盘弹出
 */
public class KeyboardStateObserver {

    private final View mRootView;
    private boolean mKeyboardShown;
    private OnKeyboardVisibilityListener listener;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        mRootView = activity.getWindow().getDecorView();
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                checkKeyboard();
            }
        });
    }

    private void checkKeyboard() {
        Rect r = new Rect();
        mRootView.getWindowVisibleDisplayFrame(r);
        int rootHeight = mRootView.getRootView().getHeight();
        // Example: with a root height of 2000 px the threshold is 500, so a visible frame ending
        // at 1200 (800 px hidden) counts as shown, and one ending at 1900 does not.
        boolean shown = rootHeight - r.bottom > rootHeight / 4;
        // The state starts false and callbacks fire only on transitions, not on every layout pass.
        if (shown != mKeyboardShown) {
            mKeyboardShown = shown;
            // mKeyboardShown updates even with no listener set, so a listener added later hears
            // only the next change, not the current state.
            if (listener != null) {
                if (shown) {
                    listener.onKeyboardShow();
                } else {
                    listener.onKeyboardHide();
                }
            }
        }
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
