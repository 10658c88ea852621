/*
 * A bottom navigation item that inflates its layout into itself and holds two icons and two text
 * colours, applying one pair or the other on each checked change. Callers construct it, then call
 * initialize to supply icons and title, and may set colours at any time; a colour setter repaints
 * only when that colour belongs to the current state, while setChecked reapplies both icon and
 * colour. Subclasses pass another layout, which must contain views with the same three ids.
 */
package com.quavifen.anjigou.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavifen.anjigou.R;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * 底部导航的一项：图标 + 文字 + 右上角消息数；选中时换选中图标和选中文字颜色
 */
public class SpecialTab extends BaseTabItem {

    private final ImageView mIcon;
    private final TextView mTitle;
    private final RoundMessageView mMessages;

    private Drawable mDefaultDrawable;
    private Drawable mCheckedDrawable;
    /**
     * Both colours start as the same value, so the text does not change colour with the checked
     * state until a setter is called.
     */
    private int mDefaultTextColor = 0x56000000;
    private int mCheckedTextColor = 0x56000000;
    private boolean mChecked;

    public SpecialTab(Context context) {
        this(context, R.layout.item_special_tab);
    }

    protected SpecialTab(Context context, @LayoutRes int layoutId) {
        super(context);
        // attachToRoot is true, so the layout's views become children of this tab and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(layoutId, this, true);
        mIcon = findViewById(R.id.tab_icon);
        mTitle = findViewById(R.id.tab_title);
        mMessages = findViewById(R.id.tab_messages);
    }

    public void initialize(@DrawableRes int drawableRes, @DrawableRes int checkedDrawableRes, String title) {
        mDefaultDrawable = ContextCompat.getDrawable(getContext(), drawableRes);
        mCheckedDrawable = ContextCompat.getDrawable(getContext(), checkedDrawableRes);
        mTitle.setText(title);
        // Uses the current checked state, so initialize may run before or after setChecked.
        mIcon.setImageDrawable(mChecked ? mCheckedDrawable : mDefaultDrawable);
    }

    /**
     * Exposed so subclasses can style the icon view, as SpecialTabRound does with its background.
     */
    public ImageView getmIcon() {
        return mIcon;
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
        if (!mChecked) {
            mTitle.setTextColor(color);
        }
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
        if (mChecked) {
            mTitle.setTextColor(color);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        // Before initialize both drawables are still null, so the icon shows nothing.
        mIcon.setImageDrawable(checked ? mCheckedDrawable : mDefaultDrawable);
        mTitle.setTextColor(checked ? mCheckedTextColor : mDefaultTextColor);
    }

    @Override
    public void setMessageNumber(int number) {
        // Passed straight to the library's badge view, which decides how zero or large numbers are
        // shown.
        mMessages.setMessageNumber(number);
    }

    @Override
    public String getTitle() {
        // Read back from the text view, so it returns whatever title initialize set.
        return mTitle.getText().toString();
    }
}
