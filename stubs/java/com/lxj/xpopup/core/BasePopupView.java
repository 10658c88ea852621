// Stand-in for XPopup 1.x (com.lxj.xpopup), which the registry does not serve; written from this app's calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A popup is a full-window layer added to the activity's decor view. getImplLayoutId() is inflated
 * into its content box when the popup is built, so findViewById works from the constructor on;
 * onCreate() runs once, at the first show(). Touching outside the content box dismisses it.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private final FrameLayout contentView;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
        contentView = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, BasePopupView.this.getPopupWidth(), BasePopupView.this.getMaxWidth()),
                        limit(heightMeasureSpec, 0, BasePopupView.this.getMaxHeight()));
            }
        };
        // 内容区吃掉点击，点到外面才关闭
        contentView.setClickable(true);
        LayoutInflater.from(context).inflate(getImplLayoutId(), contentView, true);
        addView(contentView);
        setOnClickListener(v -> dismissOrHideSoftInput());
    }

    private static int limit(int measureSpec, int exact, int max) {
        if (exact > 0) {
            return MeasureSpec.makeMeasureSpec(exact, MeasureSpec.EXACTLY);
        }
        if (max > 0) {
            int mode = MeasureSpec.getMode(measureSpec);
            if (mode == MeasureSpec.UNSPECIFIED) {
                return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            }
            return MeasureSpec.makeMeasureSpec(Math.min(max, MeasureSpec.getSize(measureSpec)), mode);
        }
        return measureSpec;
    }

    protected abstract int getImplLayoutId();

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    /**
     * Where the content box sits inside the window layer; centred by default.
     */
    protected LayoutParams getContentLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /**
     * The window layer's own place in the decor view; the whole window by default.
     */
    protected LayoutParams getPopupLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected void onCreate() {
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7f000000 : 0);
        contentView.setLayoutParams(getContentLayoutParams());
        ViewGroup decorView = (ViewGroup) findActivity(getContext()).getWindow().getDecorView();
        decorView.addView(this, getPopupLayoutParams());
        if (!created) {
            created = true;
            onCreate();
        }
        if (popupInfo.autoOpenSoftInput) {
            EditText editText = firstEditText(contentView);
            if (editText != null) {
                showSoftInput(editText);
            }
        }
        return this;
    }

    public void dismiss() {
        if (getParent() == null) {
            return;
        }
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getWindowToken(), 0);
        ((ViewGroup) getParent()).removeView(this);
    }

    protected void showSoftInput(View focusView) {
        focusView.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Called when the user touches outside the content; dismiss() also hides the keyboard.
     */
    protected void dismissOrHideSoftInput() {
        dismiss();
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
