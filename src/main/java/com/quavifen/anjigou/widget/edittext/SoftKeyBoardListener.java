/*
 * Watches the activity's decor view on every global layout pass and reports the soft keyboard
 * showing or hiding, by comparing the visible window frame with the root view's height.
 * keyboardHeight is the only state: it is nonzero while the keyboard counts as shown, so each show
 * and each hide is reported once per transition. setListener does not keep the object it creates;
 * the registered layout listener holds it.
 */
package com.quavifen.anjigou.widget.edittext;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起的监听：窗口可见区域比根布局矮了超过四分之一就当作键盘弹出，回调时带上键盘高度
 */
public class SoftKeyBoardListener {

    private final View rootView;
    private int keyboardHeight = 0;
    private final OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int rootHeight = rootView.getRootView().getHeight();
                // This is the number of root pixels below the bottom edge of the visible frame.
                // For example, with a root of 2000 and a frame bottom of 1200, hidden is 800,
                // which is more than 500, so height is 800. A 100px bar stays under the quarter
                // and counts as 0.
                int hidden = rootHeight - r.bottom;
                int height = hidden > rootHeight / 4 ? hidden : 0;
                // Height changes while the keyboard is already shown are not reported; only
                // changes between zero and nonzero fire a callback.
                if (height > 0 && keyboardHeight == 0) {
                    keyboardHeight = height;
                    SoftKeyBoardListener.this.listener.keyBoardShow(height);
                } else if (height == 0 && keyboardHeight > 0) {
                    // The hide callback gets the height recorded at show time, because the current
                    // measurement is 0.
                    int old = keyboardHeight;
                    keyboardHeight = 0;
                    SoftKeyBoardListener.this.listener.keyBoardHide(old);
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        new SoftKeyBoardListener(activity, onSoftKeyBoardChangeListener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
