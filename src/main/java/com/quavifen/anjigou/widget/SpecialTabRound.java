/*
 * Builds the larger centre tab from its own layout through the protected parent constructor, then
 * paints a solid white oval behind the icon; checking, colours and badge behave as in the parent.
 */
package com.quavifen.anjigou.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.quavifen.anjigou.R;

/**
 * 底部导航中间的圆形大按钮：图标更大，衬一个白色圆底；其余同 SpecialTab
 */
public class SpecialTabRound extends SpecialTab {

    public SpecialTabRound(Context context) {
        super(context, R.layout.item_special_tab_round);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(0xffffffff);
        // Set on the icon view's background, so the oval stays in place while setChecked swaps the
        // icon drawable.
        getmIcon().setBackground(round);
    }
}
